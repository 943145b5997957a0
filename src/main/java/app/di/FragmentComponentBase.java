/*
 * Gathers every fragment and dialog injector interface, plus Hilt's fragment entry point for
 * view-model factories, into the abstract base that FragmentComponentImpl implements. Each
 * injector method there is empty, and the factory entry point forwards to the owning activity
 * component.
 */
package app.di;

import auth.AuthInjector;
import app.ui.auth.LoginFragmentInjector;
import app.ui.auth.RegisterFragmentInjector;

import bookmark.BookmarkInjector;
import bookmark.BookmarkDialogInjector;
import app.bookmark.ShowContentFragmentInjector;
import app.bookmark.MyPlayListFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import home.HomeInjector;

import pager.PagerInjector;

import player.PlayerInjector;

import profile.ProfileInjector;

import share.ShareDialogInjector;

import video.VideoInjector;

import app.bookmark.BookMarksFragmentInjector;
import app.bookmark.MyContentInjector;
import app.home.HomeFragmentInjector;
import app.profile.listener.ProfileFragmentInjector;
import app.ui.auth.ForgotPasswordFragmentInjector;
import app.video.list.VideoFragmentInjector;
import dashboardui.DashBoardFragmentInjector;
import share.dialog.ShareDialogFragmentInjector;

/**
 * A fragment injector interface added here needs a matching override in FragmentComponentImpl
 * unless its method has a default body, because that class is concrete and final.
 */
public abstract class FragmentComponentBase implements ShareDialogInjector, RegisterFragmentInjector,
        LoginFragmentInjector, AuthInjector, BookmarkInjector, MyPlayListFragmentInjector, BookmarkDialogInjector,
        ShowContentFragmentInjector, PagerInjector, PlayerInjector, HomeInjector, ProfileInjector, VideoInjector,
        ShareDialogFragmentInjector, ForgotPasswordFragmentInjector, BookMarksFragmentInjector, MyContentInjector, HomeFragmentInjector,
        ProfileFragmentInjector, VideoFragmentInjector, DashBoardFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
