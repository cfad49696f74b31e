// Stand-in for androidx Fragment (shrunk name): the platform Fragment; T builds the view, k() activity, n() context, u() inflater.
package d.m.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends Fragment {
    /** The host while attached, else null. */
    public z B;
    /** Set by the base f0(). */
    public boolean L;

    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** A lifecycle hook of the original base whose own body only sets L; the platform lifecycle runs without it. */
    public void f0() {
        L = true;
    }

    public Activity k() {
        return getActivity();
    }

    public Context n() {
        return getContext();
    }

    public LayoutInflater u() {
        return getLayoutInflater();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return T(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        B = new z(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        B = null;
    }
}
