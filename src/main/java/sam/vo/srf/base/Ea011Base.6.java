package sam.vo.srf.base;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PersistSet;
import sam.vo.srf.Ea0111;
import sam.vo.srf.Ea0112;
import sam.vo.srf.Ea0113;
import sam.vo.srf.Ea0114;

// Value fields (vlr97 to vlr129) and the collections of related Ea0111 to Ea0114 records,
// with lazy loading and change tracking.
public abstract class Ea011Base extends EntidadeMultitec
{
	protected Decimal ea011vlr97;
	protected Decimal ea011vlr98;
	protected Decimal ea011vlr99;
	protected Decimal ea011vlr100;
	protected Decimal ea011vlr101;
	protected Decimal ea011vlr102;
	protected Decimal ea011vlr103;
	protected Decimal ea011vlr104;
	protected Decimal ea011vlr105;
	protected Decimal ea011vlr106;
	protected Decimal ea011vlr107;
	protected Decimal ea011vlr108;
	protected Decimal ea011vlr109;
	protected Decimal ea011vlr110;
	protected Decimal ea011vlr111;
	protected Decimal ea011vlr112;
	protected Decimal ea011vlr113;
	protected Decimal ea011vlr114;
	protected Decimal ea011vlr115;
	protected Decimal ea011vlr116;
	protected Decimal ea011vlr117;
	protected Decimal ea011vlr118;
	protected Decimal ea011vlr119;
	protected Decimal ea011vlr120;
	protected Decimal ea011vlr121;
	protected Decimal ea011vlr122;
	protected Decimal ea011vlr123;
	protected Decimal ea011vlr124;
	protected Decimal ea011vlr125;
	protected Decimal ea011vlr126;
	protected Decimal ea011vlr127;
	protected Decimal ea011vlr128;
	protected Decimal ea011vlr129;

	/**
	 * Each child set is null, an EmptySet for members not yet fetched, or a loaded set. Read it
	 * through its getter or add method so an EmptySet is swapped before use.
	 */
	protected Set<Ea0111> ea0111s;
	protected Set<Ea0112> ea0112s;
	protected Set<Ea0113> ea0113s;
	protected Set<Ea0114> ea0114s;

	public void setEa011vlr97(Decimal ea011vlr97)
	{
		if (isLazy())
		{
			// The lazy load runs before the comparison, so the old value is the loaded one rather
			// than an unfilled field; without it every write would look like a change.
			loadLazy();
		}

		// A change is reported only for an entity that already has an id and only when the value
		// differs by isEquals; new entities and same-value writes report nothing.
		if ((getValorId() != null) && (!isEquals(this.ea011vlr97, ea011vlr97)))
		{
			// Each field reports its own change number, counting up from 173 for vlr97 to 205 for
			// vlr129, one per field in declaration order. A new field takes the next number, and
			// the numbers must stay matched to their fields.
			informeAlteracao(173);
		}
		// The field is assigned after the change report, so the comparison above still sees the
		// old value.
		this.ea011vlr97 = ea011vlr97;
	}

	public Decimal getEa011vlr98()
	{
		// Getters load the entity on first access, so a lazy instance never returns an unfilled
		// field.
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr98;
	}

	public void setEa011vlr98(Decimal ea011vlr98)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr98, ea011vlr98)))
		{
			informeAlteracao(174);
		}
		this.ea011vlr98 = ea011vlr98;
	}

	public Decimal getEa011vlr99()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr99;
	}

	public void setEa011vlr99(Decimal ea011vlr99)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr99, ea011vlr99)))
		{
			informeAlteracao(175);
		}
		this.ea011vlr99 = ea011vlr99;
	}

	public Decimal getEa011vlr100()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr100;
	}

	public void setEa011vlr100(Decimal ea011vlr100)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr100, ea011vlr100)))
		{
			informeAlteracao(176);
		}
		this.ea011vlr100 = ea011vlr100;
	}

	public Decimal getEa011vlr101()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr101;
	}

	public void setEa011vlr101(Decimal ea011vlr101)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr101, ea011vlr101)))
		{
			informeAlteracao(177);
		}
		this.ea011vlr101 = ea011vlr101;
	}

	public Decimal getEa011vlr102()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr102;
	}

	public void setEa011vlr102(Decimal ea011vlr102)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr102, ea011vlr102)))
		{
			informeAlteracao(178);
		}
		this.ea011vlr102 = ea011vlr102;
	}

	public Decimal getEa011vlr103()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr103;
	}

	public void setEa011vlr103(Decimal ea011vlr103)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr103, ea011vlr103)))
		{
			informeAlteracao(179);
		}
		this.ea011vlr103 = ea011vlr103;
	}

	public Decimal getEa011vlr104()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr104;
	}

	public void setEa011vlr104(Decimal ea011vlr104)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr104, ea011vlr104)))
		{
			informeAlteracao(180);
		}
		this.ea011vlr104 = ea011vlr104;
	}

	public Decimal getEa011vlr105()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr105;
	}

	public void setEa011vlr105(Decimal ea011vlr105)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr105, ea011vlr105)))
		{
			informeAlteracao(181);
		}
		this.ea011vlr105 = ea011vlr105;
	}

	public Decimal getEa011vlr106()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr106;
	}

	public void setEa011vlr106(Decimal ea011vlr106)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr106, ea011vlr106)))
		{
			informeAlteracao(182);
		}
		this.ea011vlr106 = ea011vlr106;
	}

	public Decimal getEa011vlr107()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr107;
	}

	public void setEa011vlr107(Decimal ea011vlr107)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr107, ea011vlr107)))
		{
			informeAlteracao(183);
		}
		this.ea011vlr107 = ea011vlr107;
	}

	public Decimal getEa011vlr108()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr108;
	}

	public void setEa011vlr108(Decimal ea011vlr108)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr108, ea011vlr108)))
		{
			informeAlteracao(184);
		}
		this.ea011vlr108 = ea011vlr108;
	}

	public Decimal getEa011vlr109()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr109;
	}

	public void setEa011vlr109(Decimal ea011vlr109)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr109, ea011vlr109)))
		{
			informeAlteracao(185);
		}
		this.ea011vlr109 = ea011vlr109;
	}

	public Decimal getEa011vlr110()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr110;
	}

	public void setEa011vlr110(Decimal ea011vlr110)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr110, ea011vlr110)))
		{
			informeAlteracao(186);
		}
		this.ea011vlr110 = ea011vlr110;
	}

	public Decimal getEa011vlr111()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr111;
	}

	public void setEa011vlr111(Decimal ea011vlr111)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr111, ea011vlr111)))
		{
			informeAlteracao(187);
		}
		this.ea011vlr111 = ea011vlr111;
	}

	public Decimal getEa011vlr112()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr112;
	}

	public void setEa011vlr112(Decimal ea011vlr112)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr112, ea011vlr112)))
		{
			informeAlteracao(188);
		}
		this.ea011vlr112 = ea011vlr112;
	}

	public Decimal getEa011vlr113()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr113;
	}

	public void setEa011vlr113(Decimal ea011vlr113)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr113, ea011vlr113)))
		{
			informeAlteracao(189);
		}
		this.ea011vlr113 = ea011vlr113;
	}

	public Decimal getEa011vlr114()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr114;
	}

	public void setEa011vlr114(Decimal ea011vlr114)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr114, ea011vlr114)))
		{
			informeAlteracao(190);
		}
		this.ea011vlr114 = ea011vlr114;
	}

	public Decimal getEa011vlr115()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr115;
	}

	public void setEa011vlr115(Decimal ea011vlr115)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr115, ea011vlr115)))
		{
			informeAlteracao(191);
		}
		this.ea011vlr115 = ea011vlr115;
	}

	public Decimal getEa011vlr116()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr116;
	}

	public void setEa011vlr116(Decimal ea011vlr116)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr116, ea011vlr116)))
		{
			informeAlteracao(192);
		}
		this.ea011vlr116 = ea011vlr116;
	}

	public Decimal getEa011vlr117()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr117;
	}

	public void setEa011vlr117(Decimal ea011vlr117)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr117, ea011vlr117)))
		{
			informeAlteracao(193);
		}
		this.ea011vlr117 = ea011vlr117;
	}

	public Decimal getEa011vlr118()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr118;
	}

	public void setEa011vlr118(Decimal ea011vlr118)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr118, ea011vlr118)))
		{
			informeAlteracao(194);
		}
		this.ea011vlr118 = ea011vlr118;
	}

	public Decimal getEa011vlr119()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr119;
	}

	public void setEa011vlr119(Decimal ea011vlr119)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr119, ea011vlr119)))
		{
			informeAlteracao(195);
		}
		this.ea011vlr119 = ea011vlr119;
	}

	public Decimal getEa011vlr120()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr120;
	}

	public void setEa011vlr120(Decimal ea011vlr120)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr120, ea011vlr120)))
		{
			informeAlteracao(196);
		}
		this.ea011vlr120 = ea011vlr120;
	}

	public Decimal getEa011vlr121()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr121;
	}

	public void setEa011vlr121(Decimal ea011vlr121)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr121, ea011vlr121)))
		{
			informeAlteracao(197);
		}
		this.ea011vlr121 = ea011vlr121;
	}

	public Decimal getEa011vlr122()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr122;
	}

	public void setEa011vlr122(Decimal ea011vlr122)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr122, ea011vlr122)))
		{
			informeAlteracao(198);
		}
		this.ea011vlr122 = ea011vlr122;
	}

	public Decimal getEa011vlr123()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr123;
	}

	public void setEa011vlr123(Decimal ea011vlr123)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr123, ea011vlr123)))
		{
			informeAlteracao(199);
		}
		this.ea011vlr123 = ea011vlr123;
	}

	public Decimal getEa011vlr124()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr124;
	}

	public void setEa011vlr124(Decimal ea011vlr124)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr124, ea011vlr124)))
		{
			informeAlteracao(200);
		}
		this.ea011vlr124 = ea011vlr124;
	}

	public Decimal getEa011vlr125()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr125;
	}

	public void setEa011vlr125(Decimal ea011vlr125)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr125, ea011vlr125)))
		{
			informeAlteracao(201);
		}
		this.ea011vlr125 = ea011vlr125;
	}

	public Decimal getEa011vlr126()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr126;
	}

	public void setEa011vlr126(Decimal ea011vlr126)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr126, ea011vlr126)))
		{
			informeAlteracao(202);
		}
		this.ea011vlr126 = ea011vlr126;
	}

	public Decimal getEa011vlr127()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr127;
	}

	public void setEa011vlr127(Decimal ea011vlr127)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr127, ea011vlr127)))
		{
			informeAlteracao(203);
		}
		this.ea011vlr127 = ea011vlr127;
	}

	public Decimal getEa011vlr128()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr128;
	}

	public void setEa011vlr128(Decimal ea011vlr128)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr128, ea011vlr128)))
		{
			informeAlteracao(204);
		}
		this.ea011vlr128 = ea011vlr128;
	}

	public Decimal getEa011vlr129()
	{
		if (isLazy())
		{
			loadLazy();
		}
		return ea011vlr129;
	}

	public void setEa011vlr129(Decimal ea011vlr129)
	{
		if (isLazy())
		{
			loadLazy();
		}

		if ((getValorId() != null) && (!isEquals(this.ea011vlr129, ea011vlr129)))
		{
			informeAlteracao(205);
		}
		this.ea011vlr129 = ea011vlr129;
	}

	public Set<Ea0111> getEa0111s()
	{
		if (isLazy())
		{
			loadLazy();
		}

		// An EmptySet marks a collection not yet fetched; the first read swaps it for the set
		// returned by getSetLazy for link "ea0111itemdoc", so later reads skip the DAO call.
		if ((ea0111s instanceof EmptySet))
		{
			ea0111s = new EntidadeMultitecDAO().getSetLazy(this, "ea0111itemdoc", Ea0111.class);
		}
		return ea0111s;
	}

	public void setEa0111s(Set<Ea0111> ea0111s)
	{
		// The set is stored as given: no lazy load, no change report and no back reference on its
		// members. A null or an EmptySet given here is handled later by the getter and
		// addToEa0111s.
		this.ea0111s = ea0111s;
	}

	public void addToEa0111s(Ea0111 ea)
	{
		// A null element is ignored and leaves the collection unchanged.
		if (ea == null)
		{
			return;
		}

		// A null set is replaced by an empty PersistSet; that set is not an EmptySet, so the fetch
		// branch below is skipped and the set starts with only the added element.
		if (ea0111s == null)
		{
			ea0111s = new PersistSet<Ea0111>(Ea0111.class);
		}

		// An EmptySet here means the collection was never fetched. Outside a lazy load, the stored
		// members are fetched first so the new element joins them rather than replacing them;
		// during a lazy load a fresh PersistSet is used instead, which avoids starting another
		// fetch while this entity is still being filled.
		if ((ea0111s instanceof EmptySet))
		{
			if (this.inLoadLazy)
			{
				ea0111s = new PersistSet<Ea0111>(Ea0111.class);
			}
			else
			{
				ea0111s = new EntidadeMultitecDAO().getSetLazy(this, "ea0111itemdoc", Ea0111.class);
			}
		}
		// The back reference is set before the add, so the child already points to this parent
		// when it enters the set.
		ea.setEa011(this);
		ea0111s.add(ea);
	}

	public Set<Ea0112> getEa0112s()
	{
		if (isLazy())
		{
			loadLazy();
		}

		// Same fetch on first read as getEa0111s, for link "ea0112itemdoc".
		if ((ea0112s instanceof EmptySet))
		{
			ea0112s = new EntidadeMultitecDAO().getSetLazy(this, "ea0112itemdoc", Ea0112.class);
		}
		return ea0112s;
	}

	public void setEa0112s(Set<Ea0112> ea0112s)
	{
		this.ea0112s = ea0112s;
	}

	public void addToEa0112s(Ea0112 ea)
	{
		if (ea == null)
		{
			return;
		}

		if (ea0112s == null)
		{
			ea0112s = new PersistSet<Ea0112>(Ea0112.class);
		}

		// Same rule as addToEa0111s: keep the stored members unless inside a lazy load.
		if ((ea0112s instanceof EmptySet))
		{
			if (this.inLoadLazy)
			{
				ea0112s = new PersistSet<Ea0112>(Ea0112.class);
			}
			else
			{
				ea0112s = new EntidadeMultitecDAO().getSetLazy(this, "ea0112itemdoc", Ea0112.class);
			}
		}
		ea.setEa011(this);
		ea0112s.add(ea);
	}

	public Set<Ea0113> getEa0113s()
	{
		if (isLazy())
		{
			loadLazy();
		}

		// Same fetch on first read as getEa0111s, for link "ea0113itemdoc".
		if ((ea0113s instanceof EmptySet))
		{
			ea0113s = new EntidadeMultitecDAO().getSetLazy(this, "ea0113itemdoc", Ea0113.class);
		}
		return ea0113s;
	}

	public void setEa0113s(Set<Ea0113> ea0113s)
	{
		this.ea0113s = ea0113s;
	}

	public void addToEa0113s(Ea0113 ea)
	{
		if (ea == null)
		{
			return;
		}

		if (ea0113s == null)
		{
			ea0113s = new PersistSet<Ea0113>(Ea0113.class);
		}

		// Same rule as addToEa0111s: keep the stored members unless inside a lazy load.
		if ((ea0113s instanceof EmptySet))
		{
			if (this.inLoadLazy)
			{
				ea0113s = new PersistSet<Ea0113>(Ea0113.class);
			}
			else
			{
				ea0113s = new EntidadeMultitecDAO().getSetLazy(this, "ea0113itemdoc", Ea0113.class);
			}
		}
		ea.setEa011(this);
		ea0113s.add(ea);
	}

	public Set<Ea0114> getEa0114s()
	{
		if (isLazy())
		{
			loadLazy();
		}

		// Same fetch on first read as getEa0111s, for link "ea0114itemdoc".
		if ((ea0114s instanceof EmptySet))
		{
			ea0114s = new EntidadeMultitecDAO().getSetLazy(this, "ea0114itemdoc", Ea0114.class);
		}
		return ea0114s;
	}

	public void setEa0114s(Set<Ea0114> ea0114s)
	{
		this.ea0114s = ea0114s;
	}

	public void addToEa0114s(Ea0114 ea)
	{
		if (ea == null)
		{
			return;
		}

		if (ea0114s == null)
		{
			ea0114s = new PersistSet<Ea0114>(Ea0114.class);
		}

		// Same rule as addToEa0111s: keep the stored members unless inside a lazy load.
		if ((ea0114s instanceof EmptySet))
		{
			if (this.inLoadLazy)
			{
				ea0114s = new PersistSet<Ea0114>(Ea0114.class);
			}
			else
			{
				ea0114s = new EntidadeMultitecDAO().getSetLazy(this, "ea0114itemdoc", Ea0114.class);
			}
		}
		ea.setEa011(this);
		ea0114s.add(ea);
	}
}
