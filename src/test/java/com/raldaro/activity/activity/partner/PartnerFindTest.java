/*
 * Tests that a partner activity published by one user is listed under the type-1 tab for another
 * user. The second user then opens it, applies to it and reports it. publish() sends a
 * GroupCreateRequest as the logged-in user and reads the newest group's id from the store, and
 * mainOnTab() starts MainActivity and selects a tab by its title. firstList() finds the list
 * fragment for type 1. tapText() searches the activity and then its dialog fragments, and taps the
 * nearest clickable ancestor. Login order matters: the publisher logs in first, then the viewer
 * logs in before the app starts.
 */
package com.raldaro.activity.activity.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.partner.request.GroupCreateRequest;
import com.raldaro.activity.network.response.UserDetailResponse;
import com.raldaro.activity.widget.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Job 21: another user's partner activity found under its type's tab, opened, applied to and reported. */
@RunWith(RobolectricTestRunner.class)
public class PartnerFindTest extends FreshInstall {

    /** The logged-in user publishes an activity of type 1 (吃饭) with the type's cover; its id. */
    static int publish(Store store, String content) throws Exception {
        GroupCreateRequest request = new GroupCreateRequest();
        request.type_id = 1;
        request.cover_id = 9001;
        request.date_type = 2;
        request.location_type = 1;
        request.pay_type = 1;
        request.content = content;
        // The reply is only checked to be non-null.
        assertNotNull(TestSupport.send(request, UserDetailResponse.class));
        // Takes the new group as the store's last entry, assuming groups are appended as they are
        // created; an empty list would throw here.
        return store.groups.get(store.groups.size() - 1).id;
    }

    /** Taps the view showing text, or the nearest ancestor that takes clicks, in the activity or its dialogs. */
    static void tapText(android.app.Activity activity, String text) {
        View view = Screens.withText(activity.getWindow().getDecorView(), text);
        // Dialog fragments are searched only when the activity's own window has no such text.
        view = view != null ? view : findInDialogs(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), text);
        assertNotNull(text, view);
        // Climbs to the first view that has a click listener; when none has one, the tap lands on
        // the topmost View ancestor.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    /**
     * A DialogFragment with a dialog is searched in its own window. Other added fragments are
     * searched through their child managers recursively, and the rest are skipped; the first match
     * wins.
     */
    private static View findInDialogs(androidx.fragment.app.FragmentManager fm, String text) {
        for (Fragment f : fm.getFragments()) {
            View view = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    ? Screens.withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text)
                    : f.isAdded() ? findInDialogs(f.getChildFragmentManager(), text) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    static MainActivity mainOnTab(String title) throws Exception {
        // A fresh MainActivity is built directly, with no intent extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            TextView name = main.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title);
            // Every tab with a matching title is selected; the idle below lets its fragment
            // attach.
            if (title.equals(name.getText().toString())) {
                main.tabLayout.getTabAt(i).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void anotherUsersActivity_isListedOpenedAppliedToAndReported() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000001", 0);
        publish(backend.store(), "周末一起去吃火锅吧，AA制");
        Store.Group group = backend.store().groups.get(0);
        TestSupport.logInCompleteUser(backend, "13700000002", 1);

        MainActivity main = mainOnTab("搭子");
        PartnerMainFragment partner = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the last PartnerMainFragment among the fragments. The copy into tab gives the
            // lambdas an effectively final reference.
            partner = f instanceof PartnerMainFragment ? (PartnerMainFragment) f : partner;
        }
        PartnerMainFragment tab = partner;
        // The tab adapter must hold five entries before the type-1 list is looked for.
        TestSupport.awaitMain(() -> tab.getMAdapter().getData().size() == 5);
        // firstList stays null until the type-1 page fragment has a view, so it is checked before
        // its adapter is read.
        TestSupport.awaitMain(() -> firstList(tab) != null
                && PartnerTabListFragment.Companion.getAdapterOf(firstList(tab)).getData().size() == 1);
        RecyclerView list = firstList(tab).requireView().findViewById(R.id.rv_list);
        // Idling lays out the list so a view holder exists for position 0.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);

        PartnerDetailActivity detail = (PartnerDetailActivity) Screens.followNext();
        TestSupport.awaitMain(() -> Screens.texts(detail).contains("申请加入"));
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("【吃饭】   周末一起去吃火锅吧，AA制"));
        Screens.tap(detail.findViewById(R.id.ll_partner));
        TestSupport.awaitMain(() -> Screens.texts(detail).contains("已申请"));
        // Tapping ll_partner must record exactly one application on the group.
        assertEquals(1, group.applies.size());
        Screens.show("partner-detail", detail);

        // the chat button opens the IM's conversation page only once the IM declares one (the chat issue)
        Screens.tap(((TitleBar) detail.findViewById(R.id.toolbar)).rightImgView);
        // The report entry appears after the toolbar's right image is tapped. tapText looks in
        // dialog fragments too, in case it is shown there.
        tapText(detail, "举报");
        TestSupport.awaitMain(() -> Screens.texts(detail).contains("欺诈骗钱"));
        tapText(detail, "欺诈骗钱");
        TestSupport.awaitMain(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(group.reports.toString(), 1, group.reports.size());
        // Each report is stored as a string ending in a colon and the chosen reason.
        assertTrue(group.reports.get(0).endsWith(":欺诈骗钱"));
    }

    private static PartnerTabListFragment firstList(PartnerMainFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Integer.valueOf(1).equals treats a null type id as no match instead of unboxing it.
            if (f instanceof PartnerTabListFragment && Integer.valueOf(1).equals(((PartnerTabListFragment) f).getType_Id())
                    && f.getView() != null) {
                return (PartnerTabListFragment) f;
            }
        }
        return null;
    }
}
