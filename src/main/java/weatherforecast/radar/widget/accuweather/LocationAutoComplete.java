package weatherforecast.radar.widget.accuweather;

import androidx.annotation.Keep;

import app.json.JsonKey;

@Keep
public class LocationAutoComplete {

	/**
	 * Version and Rank are primitives, so they read as 0 when never set.
	 */
	@JsonKey("Version")
	public int Version;
	@JsonKey("Key")
	public String Key;
	@JsonKey("Type")
	public String Type;
	@JsonKey("Rank")
	public int Rank;
	@JsonKey("LocalizedName")
	public String LocalizedName;
	/**
	 * LocationAdapter dereferences Country and AdministrativeArea without null checks, so every
	 * displayed result needs both set.
	 */
	@JsonKey("Country")
	public Country Country;
	@JsonKey("AdministrativeArea")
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
}
