/*
 * Gson model of one location suggestion: version, key, type, rank and localized name, plus nested
 * Country and AdministrativeArea objects. The fields are public and also have getters and setters.
 * toString returns the localized name alone, while LocationAdapter shows the name, area and
 * country.
 */
package weatherforecast.radar.widget.accuweather;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LocationAutoComplete {

	/**
	 * Numeric JSON fields map to int, so a missing "Version" or "Rank" stays 0, while missing
	 * strings and objects stay null.
	 */
	@SerializedName("Version")
	public int Version;
	@SerializedName("Key")
	public String Key;
	@SerializedName("Type")
	public String Type;
	@SerializedName("Rank")
	public int Rank;
	@SerializedName("LocalizedName")
	public String LocalizedName;
	@SerializedName("Country")
	public Country Country;
	@SerializedName("AdministrativeArea")
	public AdministrativeArea AdministrativeArea;

	public int getVersion()
			{
				return Version;
			}

	public void setVersion(int Version)
			{
				this.Version = Version;
			}

	public String getKey()
			{
				return Key;
			}

	public void setKey(String Key)
			{
				this.Key = Key;
			}

	public String getType()
			{
				return Type;
			}

	public void setType(String Type)
			{
				this.Type = Type;
			}

	public int getRank()
			{
				return Rank;
			}

	public void setRank(int Rank)
			{
				this.Rank = Rank;
			}

	public String getLocalizedName()
			{
				return LocalizedName;
			}

	public void setLocalizedName(String LocalizedName)
			{
				this.LocalizedName = LocalizedName;
			}

	public Country getCountry()
			{
				return Country;
			}

	public void setCountry(Country Country)
			{
				this.Country = Country;
			}

	public AdministrativeArea getAdministrativeArea()
			{
				return AdministrativeArea;
			}

	public void setAdministrativeArea(AdministrativeArea AdministrativeArea)
			{
				this.AdministrativeArea = AdministrativeArea;
			}

	/**
	 * The text a picked suggestion leaves in the search box: the adapter's filter turns the item
	 * into text with toString, and the pick looks that text up.
	 */
	@Override
	public String toString()
			{
				return LocalizedName;
			}
}
