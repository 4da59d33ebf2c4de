/*
 * A city node in a province, city and district tree, owning its district list and pointing back to
 * its province.
 */
package com.bx.activity.entity.area;

import java.util.ArrayList;
import java.util.List;

public final class CityEntity extends AreaEntity
{
	private List<DistrictEntity> districtItems;
	private ProvinceEntity province;
	public CityEntity()
	{		
		this("","");
	}
	
	public CityEntity(String name, String code)
	{
		super(name, code);
		districtItems = new ArrayList<DistrictEntity>();
		province = null;
		
	}
	
	public void addDistrict(DistrictEntity district)
	{
		// Null and already-contained districts are ignored; each added one gets its city set to
		// this, keeping both links in step.
		if (district != null && !districtItems.contains(district))
		{
			districtItems.add(district);
			district.setCity(this);
		}
	}
	
	public void clear()
	{
		districtItems.clear();
	}
	
	public ProvinceEntity getProvince()
	{
		return province;
	}
	
	public void setProvince(ProvinceEntity province)
	{
		this.province = province;
	}
	
	public List<DistrictEntity> getDistrictItems()
	{
		return districtItems;
	}

}
