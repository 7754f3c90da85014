/*
 * Handles a tap in a CountryListSpinner's list by fetching the tapped row's CountryInfo from the
 * spinner's j field and, when it is present, passing its d and c fields to the spinner's q method,
 * then calling dismiss on the spinner's m field.
 */
package app.auth2;

import android.view.View;
import android.widget.AdapterView;

import com.firebase.ui.auth.data.model.CountryInfo;
import com.firebase.ui.auth.ui.phone.CountryListSpinner;

public final class CountryItemClickListener implements AdapterView.OnItemClickListener {
    public final CountryListSpinner spinner;
    public CountryItemClickListener(CountryListSpinner spinner) {
        this.spinner = spinner;
    }
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        CountryListSpinner spinner=this.spinner;
        CountryInfo countryInfo = spinner.j.getItem(i);
        // A null item skips the update, but the dismiss below still runs.
        if (countryInfo != null) {
            spinner.q(countryInfo.d, countryInfo.c);
        }
        spinner.m.dismiss();
    }
}
