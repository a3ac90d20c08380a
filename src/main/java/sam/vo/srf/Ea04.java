/*
 * Subclass of Ea04Base that returns "EA" from getNomeEmpCentralizadora, null from the F4, join and
 * plain navigation hooks, and id-based navigation filters and ordering. It also nests
 * BaseLctoFiscal, a mutable holder of two ids and a Decimal txicms, compared by value in equals
 * and hashed through a concatenated string.
 */
package sam.vo.srf;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea04Base;

public class Ea04 extends Ea04Base {

	public Ea04(Long id, boolean createPk) {
		super(id, createPk);
	}

	public Ea04() {
		this(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "EA";
	}

	@Override
	public String[] getCamposF4() {
		return null;
	}

	@Override
	public String getJoinF4() {
		return null;
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {		
		// Strict less-than leaves the current record out; getValorId() is bound as atrib1.
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { getCampoId() };
	}
	
	/**
	 * Non-static inner class, so each instance needs an enclosing Ea04 instance; equals compares
	 * all three fields with nulls matching only nulls.
	 */
	public class BaseLctoFiscal {

		private Long ab17id;
		private Long ab13id;
		private Decimal txicms;
		
		public BaseLctoFiscal() {
		}

		public BaseLctoFiscal(Long ab17id, Long ab13id, Decimal txicms) {
			this.ab17id = ab17id;
			this.ab13id = ab13id;
			this.txicms = txicms;
		}

		public Long getAb13id() {
			return ab13id;
		}
		public void setAb13id(Long ab13id) {
			this.ab13id = ab13id;
		}
		public Long getAb17id() {
			return ab17id;
		}
		public void setAb17id(Long ab17id) {
			this.ab17id = ab17id;
		}
		public Decimal getTxicms() {
			return txicms;
		}
		public void setTxicms(Decimal txicms) {
			this.txicms = txicms;
		}
		
		@Override
		public int hashCode() {
			// Appends the string forms of ab13id, ab17id and txicms, each null as an empty string,
			// then hashes that text. Ab13id 1 with ab17id 23 and ab13id 12 with ab17id 3 both give
			// "123", so the two share a hash while equals still tells them apart.
			StringBuffer hash = new StringBuffer("");
			hash.append(ab13id != null ? ab13id : "");
			hash.append(ab17id != null ? ab17id : "");
			hash.append(txicms != null ? txicms : "");
			return hash.toString().hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (null == obj)
				return false;
			if (getClass() != obj.getClass())
				return false;
			BaseLctoFiscal other = (BaseLctoFiscal) obj;
			if (ab13id == null) {
				if (other.ab13id != null)
					return false;
			} else if (!ab13id.equals(other.ab13id))
				return false;
			if (ab17id == null) {
				if (other.ab17id != null)
					return false;
			} else if (!ab17id.equals(other.ab17id))
				return false;
			if (txicms == null) {
				if (other.txicms != null)
					return false;
			} else if (!txicms.equals(other.txicms))
				return false;
			return true;
		}
		
	}	
}
