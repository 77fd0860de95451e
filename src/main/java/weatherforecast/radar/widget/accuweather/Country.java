package weatherforecast.radar.widget.accuweather;

import androidx.annotation.Keep;

import app.json.JsonKey;

@Keep
public class Country {

	@JsonKey("ID")
	String ID;

	public String getID()
			{
				return ID;
			}

	public void setID(String ID)
			{
				this.ID = ID;
			}

	@JsonKey("LocalizedName")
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
