/*
 * Gson-mapped pair of an ID and a localized name, read from the JSON keys "ID" and
 * "LocalizedName"; @Keep stops shrinking from removing the class used by reflection.
 */
package weatherforecast.radar.widget.accuweather;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AdministrativeArea {

	@SerializedName("ID")
	String ID;

	public String getID()
			{
				return ID;
			}

	public void setID(String ID)
			{
				this.ID = ID;
			}

	@SerializedName("LocalizedName")
	String LocalizedName;

	public String getLocalizedName()
			{
				return LocalizedName;
			}

	public void setLocalizedName(String localizedName)
			{
				LocalizedName = localizedName;
			}
}
