/*
 * Top of the area tree, holding its cities; addCity skips null and already-contained cities and
 * sets each added city's province to this, while clear empties the list without resetting those
 * back-references.
 */
package com.bx.activity.entity.area;

import java.util.ArrayList;
import java.util.List;

public final class ProvinceEntity extends AreaEntity
{
	private List<CityEntity> cityItems;
	public ProvinceEntity()
	{		
		this("","");
	}
	
	public ProvinceEntity(String name, String code)
	{
		super(name, code);
		cityItems = new ArrayList<CityEntity>();
		
	}
	
	public void addCity(CityEntity city)
	{
		if (city != null && !cityItems.contains(city))
		{
			cityItems.add(city);
			city.setProvince(this);
		}
	}

	public List<CityEntity> getCityItems()
	{
		return cityItems;
	}
	
	public void clear()
	{
		cityItems.clear();
	}

}
