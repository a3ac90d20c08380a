/*
 * Subclass of Ea03Base that returns "EA" from getNomeEmpCentralizadora, null from the F4, join and
 * plain navigation hooks, and id-based filters and ordering for record navigation. It also nests
 * BaseLctoContabil, a mutable holder of two account ids, a historico text and an origem code,
 * whose equals and hashCode compare all four fields.
 */
package sam.vo.srf;

import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea03Base;

public class Ea03 extends Ea03Base {

	public Ea03(Long id, boolean createPk) {
		super(id, createPk);
	}

	public Ea03() {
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
		// The strict comparison keeps the current record out of the page-up result; the bound
		// value is getValorId() under the name atrib1.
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
	 * Non-static inner class, so each instance is created through an enclosing Ea03 instance. Its
	 * value-based equals and hashCode let it serve as a map key or set element, provided its
	 * fields are not changed while it is stored.
	 */
	public class BaseLctoContabil {

		private Long ab21CtaDebId;
		private Long ab21CtaCredId;
		private String historico;
		private Integer origem;

		public BaseLctoContabil() {
		}

		public BaseLctoContabil(Long ab21CtaDebId, Long ab21CtaCredId
				, String historico, Integer origem) {
			this.ab21CtaDebId = ab21CtaDebId;
			this.ab21CtaCredId = ab21CtaCredId;
			this.historico = historico;
			this.origem = origem;
		}

		public Long getAb21CtaCredId() {
			return ab21CtaCredId;
		}
		public void setAb21CtaCredId(Long ab21CtaCredId) {
			this.ab21CtaCredId = ab21CtaCredId;
		}
		public Long getAb21CtaDebId() {
			return ab21CtaDebId;
		}
		public void setAb21CtaDebId(Long ab21CtaDebId) {
			this.ab21CtaDebId = ab21CtaDebId;
		}
		public String getHistorico() {
			return historico;
		}
		public void setHistorico(String historico) {
			this.historico = historico;
		}
		public Integer getOrigem() {
			return origem;
		}
		public void setOrigem(Integer origem) {
			this.origem = origem;
		}

		@Override
		public int hashCode() {
			// Folds the four fields with multiplier 31, counting null as 0; with every field null,
			// result goes 1, 31, 961, 29791, 923521.
			final int prime = 31;
			int result = 1;
			result = prime * result
					+ ((ab21CtaCredId == null) ? 0 : ab21CtaCredId.hashCode());
			result = prime * result
					+ ((ab21CtaDebId == null) ? 0 : ab21CtaDebId.hashCode());
			result = prime * result
					+ ((historico == null) ? 0 : historico.hashCode());
			result = prime * result + ((origem == null) ? 0 : origem.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			// An exact class match is required, so a subclass instance never equals a
			// BaseLctoContabil even when the field values match.
			if (getClass() != obj.getClass())
				return false;
			BaseLctoContabil other = (BaseLctoContabil) obj;
			if (ab21CtaCredId == null) {
				if (other.ab21CtaCredId != null)
					return false;
			} else if (!ab21CtaCredId.equals(other.ab21CtaCredId))
				return false;
			if (ab21CtaDebId == null) {
				if (other.ab21CtaDebId != null)
					return false;
			} else if (!ab21CtaDebId.equals(other.ab21CtaDebId))
				return false;
			if (historico == null) {
				if (other.historico != null)
					return false;
			} else if (!historico.equals(other.historico))
				return false;
			if (origem == null) {
				if (other.origem != null)
					return false;
			} else if (!origem.equals(other.origem))
				return false;
			return true;
		}
	}	

}
