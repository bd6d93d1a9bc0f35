/*
 * Runs the three card-approval list fragments outside any tabbed screen. Each test signs in,
 * resets the factory, then attaches fragments one at a time to a bare FragmentActivity and waits
 * for the rows the server returns for that account. The first test checks paging at position 0 and
 * a state label at position 1. It also checks that tapping a row at position 2 starts the details
 * screen with the approval id and a type extra of 2. The second test checks that an empty pending
 * list keeps the adapter at zero and shows the no-data toast.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.module.view.fragment.FragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pending / processed / copied-to-me fragments that FragmentFactory.createCardFragment builds. */
@RunWith(RobolectricTestRunner.class)
public class CardFragmentsTest extends ErpTest {

    /** Shows the card fragment at this position in a plain host activity and returns its list. */
    private RecyclerView host(int position) {
        // Each call makes a new host, so each fragment gets its own activity and the earlier
        // fragments stay attached to theirs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = FragmentFactory.createCardFragment(position);
        // commitNow attaches the fragment synchronously, so getView on the next line already
        // returns its inflated layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView().findViewById(R.id.rv_content);
    }

    @Test
    public void eachFragmentLoadsItsListAndOpensATappedApproval() throws Exception {
        signIn("zhangwei");
        // Reset before the first host call, so the fragments this test attaches are built after
        // the sign-in above.
        FragmentFactory.clearFragmentCard();
        RecyclerView pending = host(0);
        Rows.await(pending, 10);
        // Rows.more loads the second page onto the first ten rows: 10 + 2 = 12.
        Rows.more(pending, 12);
        RecyclerView processed = host(1);
        Rows.await(processed, 4);
        assertEquals("已拒绝", Rows.text(processed, 1, R.id.tv_state));
        RecyclerView copied = host(2);
        Rows.await(copied, 5);
        Screens.tap(copied, 0);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CardsCheckDetailsActivity.class.getName(), sent.getComponent().getClassName());
        // Id 13 and type 2 tie the tap to the first row of the copied-to-me fragment built at
        // position 2.
        assertEquals(13, sent.getIntExtra("id", -1));
        assertEquals(2, sent.getIntExtra("type", -1));
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        signIn("machao");
        FragmentFactory.clearFragmentCard();
        RecyclerView pending = host(0);
        Screens.waitFor(() -> "没有相关数据".equals(toast()));
        assertEquals(0, pending.getAdapter().getItemCount());
    }
}
