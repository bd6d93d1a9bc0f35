/*
 * Builds and caches the fragments for several tabbed screens, keeping one static map per screen
 * with the tab position as the key. Each create method first looks in its map and returns the
 * stored instance. On a miss it builds the fragment for a known position, throws
 * NullPointerException for any other position, and stores the new instance. Because the maps are
 * static, cached fragments live as long as the process. A caller that rebuilds a screen calls the
 * matching clear method first so that later create calls build fresh instances.
 */
package com.evletix.erpleader.module.view.fragment;

import android.support.v4.app.Fragment;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.fragment.cardcheck.LetMeFragment;
import com.evletix.erpleader.module.view.fragment.cardcheck.PendingFragment;
import com.evletix.erpleader.module.view.fragment.cardcheck.ProcessedFragment;
import com.evletix.erpleader.module.view.fragment.main.MineFragment;
import com.evletix.erpleader.module.view.fragment.main.StaffFragment;
import com.evletix.erpleader.module.view.fragment.main.StatisticalFragment;
import com.evletix.erpleader.module.view.fragment.main.WorkFragment;
import com.evletix.erpleader.module.view.fragment.topcards.DayFragment;
import com.evletix.erpleader.module.view.fragment.topsales.MFragment;
import com.evletix.erpleader.module.view.fragment.topsales.SFragment;
import com.evletix.erpleader.module.view.fragment.topsales.WeekFragment;
import com.evletix.erpleader.module.view.fragment.topsales.YFragment;
import com.evletix.erpleader.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：fragment工厂
 */

public class FragmentFactory {

    /**
     * Cache for createFragment, holding keys 0 to 3.
     */
    private static Map<Integer, Fragment> fragments = new HashMap<>();
    private static Map<Integer, Fragment> fragmentsTop = new HashMap<>();
    /**
     * Cache for createCardFragment, holding keys 0 to 2.
     */
    private static Map<Integer, Fragment> fragmentsCard = new HashMap<>();
    /**
     * Cache for createSalesFragment, holding keys 0 to 4. It is kept apart from fragmentsCs, so
     * the two screens never share a WeekFragment, MFragment, SFragment or YFragment instance even
     * though both use those classes.
     */
    private static Map<Integer, Fragment> fragmentsSales = new HashMap<>();
    /**
     * Cache for createCsFragment, holding keys 0 to 4.
     */
    private static Map<Integer, Fragment> fragmentsCs = new HashMap<>();

    public static void clearFragment() {
        // The shown code never reassigns these maps, so the null check never fails here. The size
        // check only skips clearing a map that is already empty, and the other clear methods
        // follow the same pattern.
        if (fragments != null && fragments.size() > 0) {
            fragments.clear();
        }
    }

    public static void clearFragmentTop() {
        if (fragmentsTop != null && fragmentsTop.size() > 0) {
            fragmentsTop.clear();
        }
    }

    public static void clearFragmentCard() {
        if (fragmentsCard != null && fragmentsCard.size() > 0) {
            fragmentsCard.clear();
        }
    }

    public static void clearFragmentSales() {
        if (fragmentsSales != null && fragmentsSales.size() > 0) {
            fragmentsSales.clear();
        }
    }

    public static void clearFragmentCs() {
        if (fragmentsCs != null && fragmentsCs.size() > 0) {
            fragmentsCs.clear();
        }
    }

    /**
     * 创建cs的Fragment
     */
    public static Fragment createCsFragment(int position) {
        // A cached instance is returned as it is, so any state the fragment holds carries over
        // between calls until clearFragmentCs runs.
        Fragment fragment = fragmentsCs.get(position);
        if (fragment == null) {
            // Position 0 builds the DayFragment imported from the topcards package, while
            // positions 1 to 4 build the topsales classes.
            switch (position) {
                case 0:
                    fragment = new DayFragment();
                    break;
                case 1:
                    fragment = new WeekFragment();
                    break;
                case 2:
                    fragment = new MFragment();
                    break;
                case 3:
                    fragment = new SFragment();
                    break;
                case 4:
                    fragment = new YFragment();
                    break;
                default:
                    break;
            }
            // A position outside 0 to 4, such as 5 or -1, leaves fragment null and throws here, so
            // null is never cached or returned.
            if (fragment == null) {
                throw new NullPointerException("not find fragment,aha~");
            }
            fragmentsCs.put(position, fragment);
        }
        return fragment;
    }

    /**
     * 创建销售额排行的Fragment
     */
    public static Fragment createSalesFragment(int position) {
        Fragment fragment = fragmentsSales.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    // The name is fully qualified because the imported DayFragment is the topcards
                    // class that createCsFragment uses.
                    fragment = new com.evletix.erpleader.module.view.fragment.topsales.DayFragment();
                    break;
                case 1:
                    fragment = new WeekFragment();
                    break;
                case 2:
                    fragment = new MFragment();
                    break;
                case 3:
                    fragment = new SFragment();
                    break;
                case 4:
                    fragment = new YFragment();
                    break;
                default:
                    break;
            }
            if (fragment == null) {
                throw new NullPointerException("not find fragment,aha~");
            }
            fragmentsSales.put(position, fragment);
        }
        return fragment;
    }

    /**
     * 卡券审核的Fragment
     */
    public static Fragment createCardFragment(int position) {
        // Position 0 is PendingFragment and position 2 is LetMeFragment. These two request
        // approvals with type 1 and type 3 respectively.
        Fragment fragment = fragmentsCard.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new PendingFragment();
                    break;
                case 1:
                    fragment = new ProcessedFragment();
                    break;
                case 2:
                    fragment = new LetMeFragment();
                    break;

                default:
                    break;
            }
            // Any position other than 0 to 2 throws instead of returning null.
            if (fragment == null) {
                throw new NullPointerException("not find fragment,aha~");
            }
            fragmentsCard.put(position, fragment);
        }
        return fragment;
    }

    /**
     * create a specific fragment by the specific position
     */
    public static Fragment createFragment(int position) {
        // Cache lookup for the main screen's tabs, positions 0 to 3.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new StatisticalFragment();
                    break;
                case 1:
                    fragment = new WorkFragment();
                    break;
                case 2:
                    fragment = new StaffFragment();
                    break;
                case 3:
                    fragment = new MineFragment();
                    break;

                default:
                    break;
            }

            if (fragment == null) {
                // Unlike the other create methods, this message is read from a string resource
                // through UIUtils.
                throw new NullPointerException(UIUtils.getStr(R.string.fragment_not_found));
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }
}
