package com.taltatro.bonmink2.ui.fragment.contentbookmarkplaylist;

import app.obfuscated.b1_2;
import app.obfuscated.e0_2;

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

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.DeleteMyContentCall;
import app.bookmark.HiltMyContentBaseFragment;
import app.bookmark.MyContentClickListener;
import app.bookmark.MyContentObserver;
import app.bookmark.MyContentScrollListener;

import app.databinding.ContentBookMarkBindingBase;

import app.player.ui.CallbackDispatcher;
import app.player.ui.FullScreenClickListener;

import adapter.MyContentAdapter;

import v4.AuthTokenStore;

import dialog.DeleteConfirmListener;

import share.dialog.ShareDialogFragment;

import com.bumptech.glide.b_2;
import com.bumptech.glide.n_2;
import com.taltatro.bonmink2.model.PersonalContentResult;
import com.taltatro.bonmink2.pref.PrefsManager;
import com.taltatro.bonmink2.ui.fragment.video.VideoViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import l3.h_2;
import l3.k_2;

import ac.c_2;

public final class MyContent extends HiltMyContentBaseFragment
    implements DeleteConfirmListener,
        AdapterView.OnItemSelectedListener {
  public static final int SELECT_NONE = 0;
  public ContentBookMarkBindingBase binding;

  public ShareDialogFragment uploadHelper;
  public MyContentAdapter adapter;

  /**
   * The page number sent on every fetch in N starts at 1.
   */
  public int pageNumber = 1;
  public final k0_2 contentViewModel;

  public final k0_2 videoViewModel;
  public boolean hasPendingResult;

  /**
   * -1 means no item is selected; deleteSelectedItem does nothing until both values are set.
   */
  public int selectedPosition, selectedItemId;

  public PersonalContentResult personalContent;

  public boolean isFileChosen;

  public final int pickRequestCode = 101;
  public LinkedHashMap itemCache;

  public MyContent() {
    super();
    this.itemCache = new LinkedHashMap<>();

    kc.a_2 owner = () -> MyContent.this;
    final c_2 contentOwner = e0_2.b(() -> (p0_2) owner.a());

    contentViewModel =
        b1_2.c(
            MyContent.this,
            lc.n_2.a(ContentBookMarkViewModel.class),
            () -> b1_2.b(contentOwner).s(),
            () -> {
              p0_2 extrasOwner = b1_2.b(contentOwner);
              androidx.lifecycle.h_2 defaultsOwner =
                  extrasOwner instanceof androidx.lifecycle.h_2 ? (androidx.lifecycle.h_2) extrasOwner : null;
              c1.a_2 extras;
              if (defaultsOwner != null) {
                extras = defaultsOwner.l();
              } else {
                extras = null;
              }

              // When the owner supplies no creation extras, the shared default is used, so the
              // view model never gets null extras.
              if (extras == null) {
                extras = c1.a_2.a_3.b;
              }

              return extras;
            },
            () -> {
              androidx.lifecycle.h_2 defaultsOwner;
              p0_2 factoryOwner = b1_2.b(contentOwner);
              if (factoryOwner instanceof androidx.lifecycle.h_2) {
                defaultsOwner = (androidx.lifecycle.h_2) factoryOwner;
              } else {
                defaultsOwner = null;
              }
              m0_2.b_2 factory;
              if (defaultsOwner != null) {
                factory = defaultsOwner.k();
              } else {
                factory = null;
              }

              // When the owner has no default factory, this fragment's own factory is used.
              if (factory == null) {
                factory = k();
              }

              lc.f_2.e(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
              return factory;
            });

    kc.a_2 videoFragment = () -> MyContent.this;
    // The owner again resolves to this fragment, as it does for the content view model.
    final c_2 videoOwner = e0_2.b(() -> (p0_2) videoFragment.a());
    videoViewModel =
        b1_2.c(
            this,
            lc.n_2.a(VideoViewModel.class),
            () -> b1_2.b(videoOwner).s(),
            () -> {
              p0_2 extrasOwner = b1_2.b(videoOwner);
              androidx.lifecycle.h_2 defaultsOwner;
              if (extrasOwner instanceof androidx.lifecycle.h_2) {
                defaultsOwner = (androidx.lifecycle.h_2) extrasOwner;
              } else {
                defaultsOwner = null;
              }
              c1.a_2 extras;
              if (defaultsOwner != null) {
                extras = defaultsOwner.l();
              } else {
                extras = null;
              }

              if (extras == null) {
                extras = c1.a_2.a_3.b;
              }

              return extras;
            },
            () -> {
              androidx.lifecycle.h_2 defaultsOwner;
              p0_2 factoryOwner = b1_2.b(videoOwner);
              if (factoryOwner instanceof androidx.lifecycle.h_2) {
                defaultsOwner = (androidx.lifecycle.h_2) factoryOwner;
              } else {
                defaultsOwner = null;
              }
              m0_2.b_2 factory;
              if (defaultsOwner != null) {
                factory = defaultsOwner.k();
              } else {
                factory = null;
              }

              if (factory == null) {
                factory = MyContent.this.k();
              }

              lc.f_2.e(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
              return factory;
            });
    c.b_2 contract = new c.b_2();
    MyContentObserver resultCallback = new MyContentObserver(this, 2);
    this.U(resultCallback, contract);
    // Start with no selection, so a delete before any pick does nothing.
    this.selectedPosition = -1;
    this.selectedItemId = -1;
  }

  @Override
  public final View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    lc.f_2.f(inflater, "inflater");

    ContentBookMarkBindingBase binding =
        (ContentBookMarkBindingBase) ViewDataBinding.T(
            inflater, com.taltatro.bonmink2.R.layout.fragment_my_content, container, false, null);
    lc.f_2.e(binding, "inflate(inflater, container, false)");
    this.binding = binding;
    binding.setViewModel(this.getContentViewModel());
    // binding is a public mutable field, so every use re-checks it and throws instead of
    // dereferencing null.
    if (this.binding == null) {
      lc.f_2.k("binding");
      throw null;
    }
    this.binding.X(this);
    W();

    LinearLayoutManager layoutManager = new LinearLayoutManager(1);
    if (this.binding == null) {
      lc.f_2.k("binding");
      throw null;
    }
    this.binding.contentList.setLayoutManager(layoutManager);
    Context adapterContext = W();
    MyContentAdapter contentAdapter = new MyContentAdapter(adapterContext, this);
    this.adapter = contentAdapter;
    if (this.binding == null) {
      lc.f_2.k("binding");
      throw null;
    }
    this.binding.contentList.setAdapter(contentAdapter);
    if (this.binding == null) {
      lc.f_2.k("binding");
      throw null;
    }
    RecyclerView contentList = this.binding.contentList;
    FloatingActionButton addFab = this.binding.addFab;
    contentList.h(new MyContentScrollListener(layoutManager, this, addFab));
    this.getContentViewModel().personalContents.e(this.r(), new CallbackDispatcher(5, this));
    this.getContentViewModel().personalContentResult.e(this.r(), new MyContentObserver(this, 0));
    ((VideoViewModel) this.videoViewModel.getValue()).shareResult.e(this.r(), new MyContentObserver(this, 1));
    if (this.binding == null) {
      lc.f_2.k("binding");
      throw null;
    }
    this.binding.titleText.setOnClickListener(new MyContentClickListener(this, 0));
    if (this.binding == null) {
      lc.f_2.k("binding");
      throw null;
    }
    this.binding.addFab.setOnClickListener(new FullScreenClickListener(4, this));
    if (this.binding == null) {
      lc.f_2.k("binding");
      throw null;
    }
    this.binding.countText.setOnClickListener(new MyContentClickListener(this, 1));
    // The order of these entries must match the position mapping in onItemSelected.
    ArrayList<String> list = new ArrayList<>();
    list.add("Select Type of Content");
    list.add("Personal Content");
    list.add("Testimonial");
    Context spinnerContext = W();
    ArrayAdapter<String> arrayAdapter =
        new ArrayAdapter<>(spinnerContext, com.taltatro.bonmink2.R.layout.spinner_item, list);
    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    if (this.binding == null) {
      lc.f_2.k("binding");
      throw null;
    }
    this.binding.sortSpinner.setAdapter(arrayAdapter);
    if (this.binding == null) {
      lc.f_2.k("binding");
      throw null;
    }
    this.binding.sortSpinner.setOnItemSelectedListener(this);
    Context context = W();
    // The preferences singleton is created once from the application context, so it does not keep
    // this fragment's activity alive.
    if (PrefsManager.instance == null) {
      Context applicationContext = context.getApplicationContext();
      PrefsManager.instance =
          androidx.activity.e_2.a(applicationContext, "context.applicationContext", applicationContext);
    }
    PrefsManager prefsManager = PrefsManager.instance;
    lc.f_2.c(prefsManager);
    // The banner image address stored under "pharmaBanner" is loaded into bannerImage.
    String pharmaBanner = prefsManager.getString("pharmaBanner");
    Context bannerContext = W();
    t3.a_2 bannerRequest = b_2.c(bannerContext).b(bannerContext).m(pharmaBanner);
    n_2 bannerBuilder = (n_2) bannerRequest.s(k_2.c, new h_2());
    if (this.binding == null) {
      lc.f_2.k("binding");
      throw null;
    }
    bannerBuilder.y(this.binding.bannerImage);
    if (this.binding == null) {
      lc.f_2.k("binding");
      throw null;
    }
    View root = this.binding.v;
    lc.f_2.e(root, "binding.root");
    return root;
  }

  @Override
  public final void H() {
    T = true;
    // Clears the cached items.
    this.itemCache.clear();
  }

  @Override
  public final void N() {
    // Requests page pageNumber using the stored auth token.
    T = true;
    ContentBookMarkViewModel model = this.getContentViewModel();
    String token = AuthTokenStore.getToken(this.W());
    String page = String.valueOf(this.pageNumber);
    model.fetchBookMarksPage(token, page);
  }

  @Override
  public final void deleteSelectedItem() {
    if (this.selectedPosition != -1 && this.selectedItemId != -1) {
      ContentBookMarkViewModel model = this.getContentViewModel();
      String token = AuthTokenStore.getToken(this.W());
      String itemId = String.valueOf(this.selectedItemId);
      // Deletes the item on the view model's coroutine scope
      a8.g0_2.s(q7.a_2.r(model), new DeleteMyContentCall(model, token, itemId, null));
      MyContentAdapter contentAdapter = this.adapter;
      if (contentAdapter == null) {
        lc.f_2.k("adapter");
        throw null;
      }
      int position = this.selectedPosition;
      try {
        contentAdapter.items.remove(position);
        contentAdapter.d();
      } catch (Exception e) {
        // Position no longer in the list; nothing to remove
      }
      MyContentAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
        lc.f_2.k("adapter");
        throw null;
      }
      // Once the adapter reports zero rows, tvNoData is made visible (0 is View.VISIBLE).
      if (currentAdapter.a() == 0) {
        if (this.binding == null) {
          lc.f_2.k("binding");
          throw null;
        }
        View noDataView = this.binding.tvNoData;
        lc.f_2.e(noDataView, "binding.tvNoData");
        noDataView.setVisibility(0);
      }
    }
  }

  /**
   * Copies a content URI into a new temp file in the app cache and stores it as the view model's
   * cacheFile; any other scheme leaves cacheFile unchanged. Any failure is rethrown as is.
   */
  public final void copyUriToCache(Uri uri, String fileName) {
    try {
      if (sc.h_2.M(uri.getScheme(), "content")) {
        ContentResolver contentResolver = this.W().getContentResolver();
        lc.f_2.e(contentResolver, "requireContext().contentResolver");
        // Determine the file type from the content resolver
        String mimeType = contentResolver.getType(uri);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File cacheDir = this.W().getCacheDir();
        lc.f_2.e(cacheDir, "requireContext().cacheDir");
        // createTempFile puts random digits between prefix and suffix, so "report.pdf" with MIME
        // extension "pdf" gives a name like "report.pdf123456.pdf" in the cache dir; a fileName
        // shorter than three characters makes it throw IllegalArgumentException.
        File fileInCache = File.createTempFile(fileName, "." + extension, cacheDir);
        InputStream inputStream = contentResolver.openInputStream(uri);
        lc.f_2.c(inputStream);
        FileOutputStream outputStream = new FileOutputStream(fileInCache);
        byte[] buffer = new byte[1024];
        int bytesRead;

        // Copy data from the input stream to the output stream using the buffer
        while ((bytesRead = inputStream.read(buffer)) > 0) {
          outputStream.write(buffer, 0, bytesRead);
        }

        // Close the streams
        outputStream.close();
        inputStream.close();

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
   * A content URI is shown by display name and copied into the cache; a file URI is used in place
   * without copying; a URI with no scheme or another scheme is ignored.
   */
  public final void handlePickedData(Intent data) {
    Uri contentUri = data.getData();
    Cursor cursor = null;
    if ((contentUri != null ? contentUri.getScheme() : null) != null) {
      if (sc.h_2.M(contentUri.getScheme(), "content")) {
        Uri pickedUri = data.getData();
        if (sc.h_2.R(String.valueOf(pickedUri), "content://")) {
          try {
            ContentResolver contentResolver = this.W().getContentResolver();
            lc.f_2.c(pickedUri);
            // The cursor is closed in the finally block even when the copy into the cache throws.
            cursor = contentResolver.query(pickedUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
              // "_display_name" is the standard openable column holding the name the provider
              // shows for the file.
              String fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
              if (this.binding == null) {
                lc.f_2.k("binding");
                throw null;
              }
              this.binding.nameText.setText(fileName);

              copyUriToCache(contentUri, fileName);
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
          isFile = sc.h_2.M(scheme, "file");
        } else {
          isFile = null;
        }

        // Never null here, because the outer check already required a non-null scheme.
        lc.f_2.c(isFile);
        if (isFile) {
          if (contentUri.getPath() == null) {
            return;
          }

          if (this.binding == null) {
            lc.f_2.k("binding");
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
    model.description = contentType;
  }

  @Override
  public final void B(int requestCode, int resultCode, Intent data) {
    super.B(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK. Only a successful result that carries a data URI is handled, and
    // any error is printed rather than propagated.
    if (resultCode == -1 && (data != null ? data.getData() : null) != null) {
      try {
        handlePickedData(data);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void E(Bundle savedInstanceState) {
    super.E(savedInstanceState);
  }

  public final ContentBookMarkViewModel getContentViewModel() {
    return (ContentBookMarkViewModel) this.contentViewModel.getValue();
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) {}

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable, checked or not, propagates
    // unwrapped; the RuntimeException return type lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
