/*
 * Gives fragments a typed handle on their host activity, cast to MainActivity.
 */
package app.downloader.core.common;

import androidx.fragment.app.Fragment;

import com.youFree.videoDownloaderFree.activity.MainActivity;

public class BaseFragment extends Fragment {

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
