/*
 * Supplies the first onboarding page as a fragment whose view is inflated from its layout
 * resource, unattached, so the fragment host can attach it itself.
 */
package fert.goi.dbt.Onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import fert.goi.dbt.R;

public class OnboardingFragment1 extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_onboarding_fragment1,container,false);
    }
}
