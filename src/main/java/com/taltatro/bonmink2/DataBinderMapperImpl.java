/*
 * Maps layout resource ids to the generated binding classes for the data binding library. The
 * static tables give each of the 13 layouts an index from 1 to 13 and its layout name.
 * getDataBinder turns a layout id into its index, checks that the root view's tag has the form
 * "layout/<name>_0", and builds the matching binding. getLayoutId goes the other way, from a tag
 * string back to a layout id. collectDependencies adds the base adapters mapper from the library.
 */
package com.taltatro.bonmink2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.PaintBinding;
import app.databinding.BookmarkItemBinding;
import app.databinding.ContentBookMarkBinding;
import app.databinding.DashBoardBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.LoginBinding;
import app.databinding.ContentBookMarkBindingImpl;
import app.databinding.PlaylistBindingImpl;
import app.databinding.DoctorProfileBinding;
import app.databinding.RegisterFragmentBinding;
import app.databinding.PersonalContentBindingImpl;
import app.databinding.PlaylistItemBinding;
import app.databinding.CategoryItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key. That lets 0 stand
     * for "not one of these layouts".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(13);
    /**
     * Layout id to layout name, filled from layoutIds in the static block. getLayoutId uses it to
     * rebuild the expected tag strings.
     */
    private static final android.util.SparseArray<String> R_NAMES = new android.util.SparseArray<>(13);

    static {
        layoutIds.put(R.layout.activity_white_board, 1);
        layoutIds.put(R.layout.bookmarks_view, 2);
        layoutIds.put(R.layout.fragment_book_marks, 3);
        layoutIds.put(R.layout.fragment_dash_board, 4);
        layoutIds.put(R.layout.fragment_forgot_password, 5);
        layoutIds.put(R.layout.fragment_login, 6);
        layoutIds.put(R.layout.fragment_my_content, 7);
        layoutIds.put(R.layout.fragment_my_play_list, 8);
        layoutIds.put(R.layout.fragment_profile, 9);
        layoutIds.put(R.layout.fragment_register, 10);
        layoutIds.put(R.layout.mycontent_view, 11);
        layoutIds.put(R.layout.myplay_list_view, 12);
        layoutIds.put(R.layout.profile_category_item, 13);
        // The names must appear in the order of their index values, 1 to 13, because the loop
        // below pairs names[i] with index i + 1.
        String[] names = {"activity_white_board", "bookmarks_view", "fragment_book_marks", "fragment_dash_board",
                "fragment_forgot_password", "fragment_login", "fragment_my_content", "fragment_my_play_list",
                "fragment_profile", "fragment_register", "mycontent_view", "myplay_list_view", "profile_category_item"};
        for (int i = 0; i < names.length; i++) {
            // Finds the layout id whose index is i + 1. Example: i = 0 looks up index 1, which is
            // R.layout.activity_white_board, and stores "activity_white_board" under that id.
            R_NAMES.put(layoutIds.keyAt(layoutIds.indexOfValue(i + 1)), names[i]);
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0 here, so this mapper answers null and does not throw.
        int tag = layoutIds.get(layoutId);
        if(tag <= 0) {
            return null;
        }
        // A known layout whose root view has no tag is a hard error, not a null result.
        Object tagObj = view.getTag();
        if(tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact tag "layout/<name>_0" for its own layout. Any other tag
        // object throws IllegalArgumentException, with the received value in the message.
        switch(tag) {
            case 1: {
                if("layout/activity_white_board_0".equals(tagObj)) {
                    return new PaintBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_white_board is invalid. Received: " + tagObj);
            }
            case 2: {
                if("layout/bookmarks_view_0".equals(tagObj)) {
                    return new BookmarkItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bookmarks_view is invalid. Received: " + tagObj);
            }
            case 3: {
                if("layout/fragment_book_marks_0".equals(tagObj)) {
                    return new ContentBookMarkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_marks is invalid. Received: " + tagObj);
            }
            case 4: {
                if("layout/fragment_dash_board_0".equals(tagObj)) {
                    return new DashBoardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dash_board is invalid. Received: " + tagObj);
            }
            case 5: {
                if("layout/fragment_forgot_password_0".equals(tagObj)) {
                    return new ForgotPasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tagObj);
            }
            case 6: {
                if("layout/fragment_login_0".equals(tagObj)) {
                    return new LoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tagObj);
            }
            case 7: {
                if("layout/fragment_my_content_0".equals(tagObj)) {
                    return new ContentBookMarkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_content is invalid. Received: " + tagObj);
            }
            case 8: {
                if("layout/fragment_my_play_list_0".equals(tagObj)) {
                    return new PlaylistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_play_list is invalid. Received: " + tagObj);
            }
            case 9: {
                if("layout/fragment_profile_0".equals(tagObj)) {
                    return new DoctorProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tagObj);
            }
            case 10: {
                if("layout/fragment_register_0".equals(tagObj)) {
                    return new RegisterFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tagObj);
            }
            case 11: {
                if("layout/mycontent_view_0".equals(tagObj)) {
                    return new PersonalContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mycontent_view is invalid. Received: " + tagObj);
            }
            case 12: {
                if("layout/myplay_list_view_0".equals(tagObj)) {
                    return new PlaylistItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for myplay_list_view is invalid. Received: " + tagObj);
            }
            case 13: {
                if("layout/profile_category_item_0".equals(tagObj)) {
                    return new CategoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_category_item is invalid. Received: " + tagObj);
            }
        }
        // Reached only for an index without a case. All 13 indexes stored in layoutIds have one.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int tag = layoutIds.get(layoutId);
        if(tag <= 0) {
            return null;
        }
        Object tagObj = views[0].getTag();
        if(tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Tags have the form "layout/<name>_0"; the mapper knows only its own layouts.
        for (int i = 0; i < layoutIds.size(); i++) {
            // Walks every registered layout and builds its expected tag from R_NAMES. Example:
            // "layout/fragment_login_0" returns R.layout.fragment_login.
            int layoutId = layoutIds.keyAt(i);
            // A null tag never matches, so it falls through to 0. 0 is also the result for a tag
            // from a layout this mapper does not know.
            if (tag != null && tag.equals("layout/" + R_NAMES.get(layoutId) + "_0")) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // The layouts bind no observable properties of their own.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Sized for exactly one dependency: the base adapters mapper from the data binding
        // library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
