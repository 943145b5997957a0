package downloadedui;

import androidx.fragment.app.Fragment;

/**
 * Base of DownloadedVideoFragment. The screen only lists files, so it needs nothing injected and
 * is a plain Fragment.
 */
public abstract class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
    }
}
