/*
 * Supplies the second onboarding page as a fragment that inflates its own layout resource.
 */
package fert.goi.dbt.Onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import fert.goi.dbt.R;

public class OnboardingFragment2 extends Fragment {

    private ImageView customer_imageView;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the layout's root view instead of the container;
        // the fragment manager adds it to the container.
        return inflater.inflate(R.layout.activity_onboarding_fragment2,container,false);
    }
}
