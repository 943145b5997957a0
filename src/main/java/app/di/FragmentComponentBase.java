package app.di;

import auth.AuthInjector;
import app.ui.auth.LoginFragmentInjector;
import app.ui.auth.RegisterFragmentInjector;

import bookmark.BookmarkCallback;
import bookmark.BookmarkDialogCallback;
import app.bookmark.DismissCallback;
import app.bookmark.RefreshCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import home.HomeCallback;

import pager.PagerCallback;

import player.PlayerCallback;

import profile.ProfileListener;

import share.ShareDialogListener;

import video.VideoCallback;

import app.bookmark.BookMarksFragmentInjector;
import app.bookmark.MyContentInjector;
import app.home.HomeInjector;
import app.profile.ProfileFragmentInjector;
import app.ui.auth.ForgotPasswordFragmentInjector;
import app.video.list.FragmentComponentBuilderEntryPoint;
import dashboardui.DashBoardFragmentInjector;
import share.dialog.ShareDialogComponent;

/**
 * Base of FragmentComponentImpl. Every interface listed needs its method implemented there, so
 * adding an interface means adding an override, even an empty one.
 */
public abstract class FragmentComponentBase implements ShareDialogListener, RegisterFragmentInjector,
        LoginFragmentInjector, AuthInjector, BookmarkCallback, RefreshCallback, BookmarkDialogCallback,
        DismissCallback, PagerCallback, PlayerCallback, HomeCallback, ProfileListener, VideoCallback,
        ShareDialogComponent, ForgotPasswordFragmentInjector, BookMarksFragmentInjector, MyContentInjector, HomeInjector,
        ProfileFragmentInjector, FragmentComponentBuilderEntryPoint, DashBoardFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
