/*
 * Shows the user's own content items in a paged list, with a content-type picker, an add button, a
 * banner image and handling for picked files. Each onResume resets paging and asks the content
 * view model for page 1. The fragment observes that view model's LiveData and the video view
 * model's share result, and hands the results to observer objects. A delete removes the chosen
 * item through a coroutine call and from the adapter at once. A picked file arrives through
 * onActivityResult, goes to handlePickedData and then copyUriToCache, and ends up as the view
 * model's cacheFile. The spinner choice is stored as the view model's description.
 */
package com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.DeleteMyContentCallKt;
import app.bookmark.HiltMyContentBaseFragment;
import app.bookmark.MyContentClickListener;
import app.bookmark.MyContentObserver;
import app.bookmark.MyContentScrollListener;

import app.databinding.ContentBookMarkBindingBase;

import app.player.ui.CallbackDispatcher;
import app.player.ui.FullScreenClickListener;

import adapter.MyContentAdapter;

import auth.AuthTokenStore;

import dialog.DeleteConfirmListener;

import share.dialog.ShareDialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.taltatro.bonmink2.model.PersonalContentResult;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.pref.PrefsManagerFactory;
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.util.AppCoroutines;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment is its own spinner listener, attached in onCreateView, and it supplies the
 * overridden deleteSelectedItem.
 */
public final class MyContent extends HiltMyContentBaseFragment
    implements DeleteConfirmListener,
        AdapterView.OnItemSelectedListener {
  public static final int SELECT_NONE = 0;
  /**
   * Set in onCreateView. Every later use checks it for null and throws
   * UninitializedPropertyAccessException, so view-touching methods must not run before the first
   * onCreateView.
   */
  public ContentBookMarkBindingBase binding;

  public ShareDialogFragment uploadHelper;
  public MyContentAdapter adapter;

  /**
   * Page numbers start at 1 and are sent to the view model as a decimal string.
   */
  public int pageNumber = 1;
  /**
   * Lazy: the view model is created or fetched on the first getValue, through getContentViewModel.
   */
  public final ViewModelLazy contentViewModel;

  public final ViewModelLazy videoViewModel;
  public boolean isLastPage;

  /**
   * The value -1 marks that no item is chosen. deleteSelectedItem acts only when both fields
   * differ from -1.
   */
  public int selectedPosition, selectedItemId;

  public PersonalContentResult personalContent;

  public boolean isLoading;

  public final int pickRequestCode = 101;
  /**
   * Emptied in onDestroyView so its entries do not outlive the view.
   */
  public LinkedHashMap itemCache;

  public MyContent() {
    super();
    this.itemCache = new LinkedHashMap<>();

    // The owner supplier returns this fragment, so both view models live in its own ViewModelStore
    // and are cleared with it rather than shared with the activity.
    kotlin.jvm.functions.Function0 owner = () -> MyContent.this;
    final Lazy contentOwner = LazyKt.lazy(() -> (ViewModelStoreOwner) owner.invoke());

    contentViewModel =
        (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            MyContent.this,
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContentBookMarkViewModel.class),
            () -> ((ViewModelStoreOwner) contentOwner.getValue()).getViewModelStore(),
            () -> {
              // Uses the owner's default creation extras when the owner offers them, and
              // CreationExtras.Empty otherwise.
              ViewModelStoreOwner extrasOwner = (ViewModelStoreOwner) contentOwner.getValue();
              androidx.lifecycle.HasDefaultViewModelProviderFactory defaultsOwner =
                  extrasOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) extrasOwner : null;
              androidx.lifecycle.viewmodel.CreationExtras extras;
              if (defaultsOwner != null) {
                extras = defaultsOwner.getDefaultViewModelCreationExtras();
              } else {
                extras = null;
              }

              if (extras == null) {
                extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
              }

              return extras;
            },
            () -> {
              // Uses the owner's default factory first, then this fragment's own default factory.
              androidx.lifecycle.HasDefaultViewModelProviderFactory defaultsOwner;
              ViewModelStoreOwner factoryOwner = (ViewModelStoreOwner) contentOwner.getValue();
              if (factoryOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                defaultsOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) factoryOwner;
              } else {
                defaultsOwner = null;
              }
              ViewModelProvider.Factory factory;
              if (defaultsOwner != null) {
                factory = defaultsOwner.getDefaultViewModelProviderFactory();
              } else {
                factory = null;
              }

              if (factory == null) {
                factory = getDefaultViewModelProviderFactory();
              }

              // Throws NullPointerException if neither source produced a factory.
              Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
              return factory;
            });

    // Same lazy construction as above, this time for VideoViewModel, whose share result is
    // observed in onCreateView.
    kotlin.jvm.functions.Function0 videoFragment = () -> MyContent.this;
    final Lazy videoOwner = LazyKt.lazy(() -> (ViewModelStoreOwner) videoFragment.invoke());
    videoViewModel =
        (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoViewModel.class),
            () -> ((ViewModelStoreOwner) videoOwner.getValue()).getViewModelStore(),
            () -> {
              ViewModelStoreOwner extrasOwner = (ViewModelStoreOwner) videoOwner.getValue();
              androidx.lifecycle.HasDefaultViewModelProviderFactory defaultsOwner;
              if (extrasOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                defaultsOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) extrasOwner;
              } else {
                defaultsOwner = null;
              }
              androidx.lifecycle.viewmodel.CreationExtras extras;
              if (defaultsOwner != null) {
                extras = defaultsOwner.getDefaultViewModelCreationExtras();
              } else {
                extras = null;
              }

              if (extras == null) {
                extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
              }

              return extras;
            },
            () -> {
              androidx.lifecycle.HasDefaultViewModelProviderFactory defaultsOwner;
              ViewModelStoreOwner factoryOwner = (ViewModelStoreOwner) videoOwner.getValue();
              if (factoryOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                defaultsOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) factoryOwner;
              } else {
                defaultsOwner = null;
              }
              ViewModelProvider.Factory factory;
              if (defaultsOwner != null) {
                factory = defaultsOwner.getDefaultViewModelProviderFactory();
              } else {
                factory = null;
              }

              if (factory == null) {
                factory = MyContent.this.getDefaultViewModelProviderFactory();
              }

              Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
              return factory;
            });
    // The Activity Result API requires registration before the fragment is created, and the
    // constructor meets that. The callback receives the map of requested permissions to grant
    // results.
    androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions contract = new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions();
    MyContentObserver resultCallback = new MyContentObserver(this, 2);
    this.registerForActivityResult(contract, resultCallback);
    // Nothing is chosen until an item sets these fields.
    this.selectedPosition = -1;
    this.selectedItemId = -1;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    // attachToParent is false because the fragment manager adds the returned root view itself.
    ContentBookMarkBindingBase binding =
        (ContentBookMarkBindingBase) DataBindingUtil.inflate(
            inflater, com.taltatro.bonmink2.R.layout.fragment_my_content, container, false, null);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    this.binding = binding;
    binding.setViewModel(this.getContentViewModel());
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // With the view lifecycle as owner, LiveData-bound expressions in the layout update only while
    // this view exists.
    this.binding.setLifecycleOwner(getViewLifecycleOwner());
    requireContext();

    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    this.binding.contentList.setLayoutManager(layoutManager);
    Context adapterContext = requireContext();
    MyContentAdapter contentAdapter = new MyContentAdapter(adapterContext, this);
    this.adapter = contentAdapter;
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    this.binding.contentList.setAdapter(contentAdapter);
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    RecyclerView contentList = this.binding.contentList;
    FloatingActionButton addFab = this.binding.addFab;
    // The listener gets the layout manager, this fragment (whose public pageNumber, isLoading and
    // isLastPage it can read) and the add button.
    contentList.addOnScrollListener(new MyContentScrollListener(layoutManager, this, addFab));
    // Observers tied to getViewLifecycleOwner are removed when the view is destroyed, so a
    // recreated view does not register them twice.
    this.getContentViewModel().personalContents.observe(this.getViewLifecycleOwner(), new CallbackDispatcher(5, this));
    this.getContentViewModel().personalContentResult.observe(this.getViewLifecycleOwner(), new MyContentObserver(this, 0));
    ((VideoViewModel) this.videoViewModel.getValue()).getShareResult().observe(this.getViewLifecycleOwner(), new MyContentObserver(this, 1));
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    this.binding.titleText.setOnClickListener(new MyContentClickListener(this, 0));
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    this.binding.addFab.setOnClickListener(new FullScreenClickListener(4, this));
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    this.binding.countText.setOnClickListener(new MyContentClickListener(this, 1));
    // The order of the labels sets the positions onItemSelected maps: 0 is the prompt, 1 is
    // "content" and 2 is "testimonial". Reordering them changes which type is stored.
    ArrayList<String> list = new ArrayList<>();
    list.add("Select Type of Content");
    list.add("Personal Content");
    list.add("Testimonial");
    Context spinnerContext = requireContext();
    ArrayAdapter<String> arrayAdapter =
        new ArrayAdapter<>(spinnerContext, com.taltatro.bonmink2.R.layout.spinner_item, list);
    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    this.binding.sortSpinner.setAdapter(arrayAdapter);
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    this.binding.sortSpinner.setOnItemSelectedListener(this);
    Context context = requireContext();
    // The shared PrefsManager is built once from the application context and then reused by every
    // later call.
    if (PrefsManager.instance == null) {
      Context applicationContext = context.getApplicationContext();
      PrefsManager.instance =
          PrefsManagerFactory.create(applicationContext, "context.applicationContext", applicationContext);
    }
    PrefsManager prefsManager = PrefsManager.instance;
    Intrinsics.checkNotNull(prefsManager);
    // Glide loads the value stored under this key, centre-cropped, into iconView.
    String pharmaBanner = prefsManager.getString("pharmaBanner");
    Context bannerContext = requireContext();
    RequestBuilder bannerRequest = Glide.with(bannerContext).load(pharmaBanner);
    RequestBuilder bannerBuilder = (RequestBuilder) bannerRequest.optionalCenterCrop();
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    bannerBuilder.into(this.binding.iconView);
    if (this.binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    View root = this.binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Cached items are dropped with the view. A new view starts with an empty map.
    this.itemCache.clear();
  }

  @Override
  public final void onResume() {
    super.onResume();
    ContentBookMarkViewModel model = this.getContentViewModel();
    // The token is read again on every resume, so page 1 is always requested with the current one.
    String token = AuthTokenStore.getToken(this.requireContext());
    // Each resume starts again from page 1, whose answer replaces the list; until it is in, the
    // list asks for no further page.
    this.pageNumber = 1;
    this.isLastPage = false;
    this.isLoading = true;
    String page = String.valueOf(this.pageNumber);
    model.fetchBookMarksPage(token, page);
  }

  @Override
  public final void deleteSelectedItem() {
    // Both values must be set. Otherwise the call does nothing.
    if (this.selectedPosition != -1 && this.selectedItemId != -1) {
      ContentBookMarkViewModel model = this.getContentViewModel();
      String token = AuthTokenStore.getToken(this.requireContext());
      String itemId = String.valueOf(this.selectedItemId);
      // Deletes the item on the view model's coroutine scope
      AppCoroutines.launch(ViewModelKt.getViewModelScope(model), (scope, continuation) -> DeleteMyContentCallKt.deleteMyContentCall(model, itemId, token, continuation));
      // The local removal does not wait for the server call, so the row disappears at once
      // whatever that call returns.
      MyContentAdapter contentAdapter = this.adapter;
      if (contentAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
      int position = this.selectedPosition;
      try {
        // This removes by index. An index outside the list throws IndexOutOfBoundsException, which
        // the catch below absorbs. notifyDataSetChanged redraws every row.
        contentAdapter.contentList.remove(position);
        contentAdapter.notifyDataSetChanged();
      } catch (Exception e) {
        // Position no longer in the list; nothing to remove
      }
      MyContentAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
      }
      // Once the adapter reports zero rows, tvNoData is made visible.
      if (currentAdapter.getItemCount() == 0) {
        if (this.binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        View noDataView = this.binding.descriptionText;
        Intrinsics.checkNotNullExpressionValue(noDataView, "binding.tvNoData");
        noDataView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Only content URIs are copied; any other scheme returns with no effect. Any failure, including
   * a checked IOException, is rethrown unchanged through sneakyThrow. handlePickedData does not
   * catch it, so it reaches the catch in onActivityResult.
   */
  public final void copyUriToCache(Uri uri, String fileName) {
    try {
      if (kotlin.text.StringsKt.equals(uri.getScheme(), "content", false)) {
        ContentResolver contentResolver = this.requireContext().getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "requireContext().contentResolver");
        // Determine the file type from the content resolver
        String mimeType = contentResolver.getType(uri);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File cacheDir = this.requireContext().getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "requireContext().cacheDir");
        // createTempFile puts random digits between prefix and suffix, so "report.pdf" with MIME
        // extension "pdf" gives a name like "report.pdf123456.pdf" in the cache dir; a fileName
        // shorter than three characters makes it throw IllegalArgumentException.
        // An unknown type gets createTempFile's own ".tmp" suffix.
        File fileInCache = File.createTempFile(fileName, extension == null ? null : "." + extension, cacheDir);
        // A provider may return null here, and checkNotNull turns that into a
        // NullPointerException.
        InputStream inputStream = contentResolver.openInputStream(uri);
        Intrinsics.checkNotNull(inputStream);
        FileOutputStream outputStream = new FileOutputStream(fileInCache);
        try {
        byte[] buffer = new byte[1024];
        int bytesRead;

        // Copy data from the input stream to the output stream using the buffer
        while ((bytesRead = inputStream.read(buffer)) > 0) {
          outputStream.write(buffer, 0, bytesRead);
        }

        } finally {
        // Close the streams
        outputStream.close();
        inputStream.close();
        }

        // Set the cache file in the view model
        getContentViewModel().cacheFile = fileInCache;

        // Get the path of the fileInCache
        String filePath = fileInCache.getAbsolutePath();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * For content URIs, the display name comes from a provider query and the data is copied into the
   * cache. For file URIs, the file is used where it is, with no copy. A null URI or any other
   * scheme does nothing.
   */
  public final void handlePickedData(Intent data) {
    Uri contentUri = data.getData();
    Cursor cursor = null;
    if ((contentUri != null ? contentUri.getScheme() : null) != null) {
      if (kotlin.text.StringsKt.equals(contentUri.getScheme(), "content", false)) {
        Uri pickedUri = data.getData();
        if (kotlin.text.StringsKt.startsWith(String.valueOf(pickedUri), "content://", false)) {
          try {
            ContentResolver contentResolver = this.requireContext().getContentResolver();
            Intrinsics.checkNotNull(pickedUri);
            // A null projection returns every column. On an empty cursor, moveToFirst is false,
            // and neither the name nor cacheFile changes.
            cursor = contentResolver.query(pickedUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
              // "_display_name" is the OpenableColumns.DISPLAY_NAME column that providers use for
              // a file's user-visible name.
              String fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
              if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }

              // If the copy throws, the finally block still closes the cursor, and the exception
              // continues to the caller.
              copyUriToCache(contentUri, fileName);
              // The name shows only once its copy is the view model's file.
              this.binding.nameText.setText(fileName);
            }
          } finally {
            if (cursor != null) {
              cursor.close();
            }
          }
        }
      } else {
        String scheme = contentUri.getScheme();
        Boolean isFile;
        if (scheme != null) {
          isFile = kotlin.text.StringsKt.equals(scheme, "file", false);
        } else {
          isFile = null;
        }

        // The scheme was checked as non-null above, so isFile is never null at this point.
        Intrinsics.checkNotNull(isFile);
        if (isFile) {
          if (contentUri.getPath() == null) {
            return;
          }

          if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          File filePath = new File(contentUri.toString());
          this.binding.nameText.setText(filePath.getName());
          getContentViewModel().cacheFile = new File(contentUri.getPath());
        }
      }
    }
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    ContentBookMarkViewModel model;
    String contentType;
    // Maps spinner positions to types: 1 gives "content" and 2 gives "testimonial". Position 0,
    // the prompt row, clears the type to null. Any other position leaves the type unchanged.
    if (position != 0) {
      if (position != 1) {
        if (position != 2) {
          return;
        }
        model = this.getContentViewModel();
        contentType = "testimonial";
      } else {
        model = this.getContentViewModel();
        contentType = "content";
      }
    } else {
      model = this.getContentViewModel();
      contentType = null;
    }
    // Each selection overwrites the previous value.
    model.description = contentType;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK. Cancelled picks and results without a data URI are skipped.
    if (resultCode == -1 && (data != null ? data.getData() : null) != null) {
      try {
        handlePickedData(data);
      } catch (Exception e) {
        // The failure is only logged. The name text and cacheFile keep whatever they held before
        // the failing step.
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * The first call creates the view model. Calling it before the fragment is attached fails,
   * because the view model store is not yet available.
   */
  public final ContentBookMarkViewModel getContentViewModel() {
    return (ContentBookMarkViewModel) this.contentViewModel.getValue();
  }

  /**
   * Leaves the stored description as it was.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> parent) {}

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure this cast is unchecked, so any Throwable, checked ones included, is
    // thrown as it is. The RuntimeException return type only lets callers write "throw
    // sneakyThrow(...)".
    throw (T) thrown;
  }
}
