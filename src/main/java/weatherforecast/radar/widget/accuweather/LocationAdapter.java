/*
 * ArrayAdapter that shows location suggestions, one row per item, each reading "name area country"
 * built from a LocationAutoComplete's localized names. It inflates one fixed layout, finds the
 * text view by id, and takes the count and items directly from the list it was given, so edits to
 * that list change the count at once.
 */
package weatherforecast.radar.widget.accuweather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import weatherforecast.radar.widget.R;

import java.util.ArrayList;

public final class LocationAdapter<ExampleJson2KtPOJO> extends ArrayAdapter<ExampleJson2KtPOJO> {
  public final Context context;
  public final int layoutResId;
  public final int textViewId;
  public final ArrayList<ExampleJson2KtPOJO> items;
  public final LayoutInflater inflater;

  public LocationAdapter(@NonNull AppCompatActivity context, @NonNull ArrayList<ExampleJson2KtPOJO> items) {
    super(context, 2131558701, R.id.text1, items);
    this.context = context;
    this.layoutResId = 2131558701;
    this.textViewId = R.id.text1;
    this.items = items;
    new ArrayList<>(items);
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final ExampleJson2KtPOJO getItem(int position) {
    return this.items.get(position);
  }

  @Override
  @NonNull
  public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
    View view = convertView;
    if(convertView == null) {
      view = this.inflater.inflate(this.layoutResId, parent, false);
    }

    TextView rootTextView;
    try {
      // An id of 0 means the whole row is the TextView; otherwise the TextView is looked up inside
      // the row, and if it is missing the error names the resource.
      if(this.textViewId == 0) {
        rootTextView = (TextView)view;
      } else {
        rootTextView = (TextView)view.findViewById(this.textViewId);
        if(rootTextView == null) {
          StringBuilder message = new StringBuilder();
          message.append("Failed to find view with ID ");
          message.append(this.context.getResources().getResourceName(this.textViewId));
          message.append(" in item layout");
          throw new RuntimeException(message.toString());
        }
      }
    } catch (ClassCastException e) {
      throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
    }

    // Items are cast to LocationAutoComplete whatever the type parameter says, and each needs a
    // non-null AdministrativeArea and Country. Example: Paris, Ile-de-France, France gives "Paris
    // Ile-de-France France".
    LocationAutoComplete location = (LocationAutoComplete)this.items.get(position);
    rootTextView.setText(location.getLocalizedName() + " " + location.getAdministrativeArea().getLocalizedName() + " " +location.getCountry().getLocalizedName());

    return view;
  }
}
