/*
 * A district leaf of the area tree, carrying a public selection flag and a back-reference to its
 * city, which CityEntity.addDistrict fills in.
 */
package com.bx.activity.entity.area;

public final class DistrictEntity  extends AreaEntity
{
	 public boolean isSelect;
	   public boolean isSelect()
		{
			return isSelect;
		}

		public void setIsSelect(boolean select)
		{
			
				isSelect = select;
			
		}
	private CityEntity city;
	public DistrictEntity()
	{		
		this("","");
	}
	
	public DistrictEntity(String name, String code)
	{
		super(name, code);
		city = null;
	}
	
	public CityEntity getCity() {
		return city;
	}

	public void setCity(CityEntity city) {
		this.city = city;
	}

}
