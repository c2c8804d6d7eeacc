/*
 * Supplies permissionMasks.secondaryKeys as the allowed ids for every subclass.
 */
package unnamed;

public abstract class SecondaryKeyTable extends RecruitmentBase
{

	@Override
	public final long[] getAllowedIds()
	{
		return permissionMasks.secondaryKeys;
	}

}
