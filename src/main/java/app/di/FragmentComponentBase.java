package app.di;

import app.ui.auth.ForgotPasswordFragmentInjector;
import app.ui.auth.LoginFragmentInjector;
import app.ui.auth.RegisterFragmentInjector;

import app.bookmark.BookMarksFragmentInjector;
import app.bookmark.MyContentInjector;
import app.bookmark.DismissCallback;
import app.bookmark.RefreshCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.home.coroutines.HomeInjector;

import app.profile.listener.ProfileFragmentInjector;

import share.dialog.ShareDialogComponent;

import app.video.list.FragmentComponentBuilderEntryPoint;

import dashboardui.DashBoardFragmentInjector;

/**
 * Base of FragmentComponentImpl. Every interface listed needs its method implemented there, so
 * adding an interface means adding an override, even an empty one.
 */
public abstract class FragmentComponentBase implements ShareDialogComponent, RegisterFragmentInjector,
        LoginFragmentInjector, ForgotPasswordFragmentInjector, BookMarksFragmentInjector, RefreshCallback, MyContentInjector,
        DismissCallback, HomeInjector, ProfileFragmentInjector, FragmentComponentBuilderEntryPoint, DashBoardFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
