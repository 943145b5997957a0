package com.taltatro.bonmink2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityWhiteBoardBindingImpl;
import databinding.BookmarksViewBindingImpl;
import databinding.FragmentBookMarksBindingImpl;
import databinding.FragmentDashBoardBindingImpl;
import databinding.FragmentForgotPasswordBindingImpl;
import databinding.FragmentLoginBindingImpl;
import databinding.FragmentMyContentBindingImpl;
import databinding.FragmentMyPlayListBindingImpl;
import databinding.FragmentProfileBindingImpl;
import databinding.FragmentRegisterBindingImpl;
import databinding.MycontentViewBindingImpl;
import databinding.MyplayListViewBindingImpl;
import databinding.ProfileCategoryItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to the case numbers in getDataBinder. Adding a layout needs an
     * entry here and a matching case there.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(13);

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
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int tag = layoutIds.get(layoutId);
        // SparseIntArray.get returns 0 for a missing key, so an unknown layout gives null rather
        // than an exception.
        if(tag <= 0) {
            return null;
        }
        Object tagObj = view.getTag();
        // Without a tag no binding can be chosen, so this fails hard instead of returning null.
        if(tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch(tag) {
            // Each case accepts only the "_0" tag. Any other tag on a known layout throws rather
            // than returning null.
            case 1: {
                if("layout/activity_white_board_0".equals(tagObj)) {
                    return new ActivityWhiteBoardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_white_board is invalid. Received: " + tagObj);
            }
            case 2: {
                if("layout/bookmarks_view_0".equals(tagObj)) {
                    return new BookmarksViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for bookmarks_view is invalid. Received: " + tagObj);
            }
            case 3: {
                if("layout/fragment_book_marks_0".equals(tagObj)) {
                    return new FragmentBookMarksBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_book_marks is invalid. Received: " + tagObj);
            }
            case 4: {
                if("layout/fragment_dash_board_0".equals(tagObj)) {
                    return new FragmentDashBoardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dash_board is invalid. Received: " + tagObj);
            }
            case 5: {
                if("layout/fragment_forgot_password_0".equals(tagObj)) {
                    return new FragmentForgotPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tagObj);
            }
            case 6: {
                if("layout/fragment_login_0".equals(tagObj)) {
                    return new FragmentLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tagObj);
            }
            case 7: {
                if("layout/fragment_my_content_0".equals(tagObj)) {
                    return new FragmentMyContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_content is invalid. Received: " + tagObj);
            }
            case 8: {
                if("layout/fragment_my_play_list_0".equals(tagObj)) {
                    return new FragmentMyPlayListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_play_list is invalid. Received: " + tagObj);
            }
            case 9: {
                if("layout/fragment_profile_0".equals(tagObj)) {
                    return new FragmentProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tagObj);
            }
            case 10: {
                if("layout/fragment_register_0".equals(tagObj)) {
                    return new FragmentRegisterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tagObj);
            }
            case 11: {
                if("layout/mycontent_view_0".equals(tagObj)) {
                    return new MycontentViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mycontent_view is invalid. Received: " + tagObj);
            }
            case 12: {
                if("layout/myplay_list_view_0".equals(tagObj)) {
                    return new MyplayListViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for myplay_list_view is invalid. Received: " + tagObj);
            }
            case 13: {
                if("layout/profile_category_item_0".equals(tagObj)) {
                    return new ProfileCategoryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_category_item is invalid. Received: " + tagObj);
            }
        }
        // Reached only for a mapped number with no case, i.e. an entry outside 1..13.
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
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
