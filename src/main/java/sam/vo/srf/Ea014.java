/*
 * Subclass of its base entity that returns "EA" from getNomeEmpCentralizadora and null for the F4
 * hooks and the plain navigation filter, and builds its paging filters and ordering on the
 * getCampoId field. It also carries the int motdeso and two inner value classes, a three-field key
 * and a nine-field record. Both classes base equals and hashCode on all of their fields, so they
 * can be used as keys in hash-based collections.
 */
package sam.vo.srf;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea014Base;

public class Ea014 extends Ea014Base {

	public Ea014(Long id, boolean load) {
		super(id, load);
	}

	public Ea014() {
		super(null, false);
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

	// ATRIBUTOS NAO PERSISTENTES
	private int motdeso;

	/**
	 * Being a primitive int, motdeso reads 0 until setMotdeso stores another value.
	 */
	public int getMotdeso() {
		return motdeso;
	}

	public void setMotdeso(int motdeso) {
		this.motdeso = motdeso;
	}


	/**
	 * This is an inner class, not a static one, so an Ea014 instance must create it, as in
	 * ea014.new BaseRetornoNaoUtilizado(...). Two keys are equal when ab50id, ab15id and numero
	 * all match, and a null field matches only another null.
	 */
	public class BaseRetornoNaoUtilizado {
		private Long ab50id;
		private Long ab15id;
		private Integer numero;

		public BaseRetornoNaoUtilizado() {
			super();
		}

		public BaseRetornoNaoUtilizado(Long ab50id, Long ab15id, Integer numero) {
			super();
			this.ab50id = ab50id;
			this.ab15id = ab15id;
			this.numero = numero;
		}

		public Long getAb50id() {
			return ab50id;
		}

		public void setAb50id(Long ab50id) {
			this.ab50id = ab50id;
		}

		public Long getAb15id() {
			return ab15id;
		}

		public void setAb15id(Long ab15id) {
			this.ab15id = ab15id;
		}

		public Integer getNumero() {
			return numero;
		}

		public void setNumero(Integer numero) {
			this.numero = numero;
		}

		@Override
		public int hashCode() {
			// Uses the 31-multiplier scheme over ab15id, ab50id and numero, with null counting as
			// 0. For ab15id=1, ab50id=2 and numero=3 it gives ((31+1)*31+2)*31+3 = 30817.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((ab15id == null) ? 0 : ab15id.hashCode());
			result = prime * result + ((ab50id == null) ? 0 : ab50id.hashCode());
			result = prime * result + ((numero == null) ? 0 : numero.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			// Comparing classes rather than using instanceof means an instance of a subclass never
			// equals one of this class.
			if (getClass() != obj.getClass())
				return false;
			BaseRetornoNaoUtilizado other = (BaseRetornoNaoUtilizado) obj;
			if (ab15id == null) {
				if (other.ab15id != null)
					return false;
			} else if (!ab15id.equals(other.ab15id))
				return false;
			if (ab50id == null) {
				if (other.ab50id != null)
					return false;
			} else if (!ab50id.equals(other.ab50id))
				return false;
			if (numero == null) {
				if (other.numero != null)
					return false;
			} else if (!numero.equals(other.numero))
				return false;
			return true;
		}

		private Ea014 getOuterType() {
			return Ea014.this;
		}
	}
	/**
	 * This is also an inner class, so it needs an enclosing Ea014 instance. Equality covers all
	 * nine fields, including the Decimal unitario and the strings lote and serie.
	 */
	public class BaseRetorno {
		private Long ab50id;
		private Long ab15id;
		private Integer numero;
		private Long ab13id;
		private Decimal unitario;
		private Long ab10id;
		private Long ab80id;
		private String lote;
		private String serie;

		public BaseRetorno() {
			super();
		}

		public BaseRetorno(Long ab50id, Long ab15id, Integer numero, Long ab13id, Decimal unitario, Long ab10id, Long ab80id, String lote, String serie) {
			super();
			this.ab50id = ab50id;
			this.ab15id = ab15id;
			this.numero = numero;
			this.ab13id = ab13id;
			this.unitario = unitario;
			this.ab10id = ab10id;
			this.ab80id = ab80id;
			this.lote = lote;
			this.serie = serie;
		}

		public Long getAb50id() {
			return ab50id;
		}

		public void setAb50id(Long ab50id) {
			this.ab50id = ab50id;
		}

		public Long getAb15id() {
			return ab15id;
		}

		public void setAb15id(Long ab15id) {
			this.ab15id = ab15id;
		}

		public Integer getNumero() {
			return numero;
		}

		public void setNumero(Integer numero) {
			this.numero = numero;
		}

		public Long getAb13id() {
			return ab13id;
		}

		public void setAb13id(Long ab13id) {
			this.ab13id = ab13id;
		}

		public Decimal getUnitario() {
			return unitario;
		}

		public void setUnitario(Decimal unitario) {
			this.unitario = unitario;
		}

		public Long getAb10id() {
			return ab10id;
		}

		public void setAb10id(Long ab10id) {
			this.ab10id = ab10id;
		}

		public Long getAb80id() {
			return ab80id;
		}

		public void setAb80id(Long ab80id) {
			this.ab80id = ab80id;
		}

		public String getLote() {
			return lote;
		}

		public void setLote(String lote) {
			this.lote = lote;
		}

		public String getSerie() {
			return serie;
		}

		public void setSerie(String serie) {
			this.serie = serie;
		}

		@Override
		public int hashCode() {
			// Joins the text of all nine fields with no separator, writes null as an empty string,
			// and hashes the result. Different values can therefore share a hash: ab13id=1 with
			// ab15id=23 and ab13id=12 with ab15id=3 both start with "123". That only adds a
			// collision, because equals still tells the two apart.
			StringBuffer temp = new StringBuffer("");
			temp.append(ab13id == null ? "" : ab13id);
			temp.append(ab15id == null ? "" : ab15id);
			temp.append(ab50id == null ? "" : ab50id);
			temp.append(numero == null ? "" : numero);
			temp.append(unitario == null ? "" : unitario);
			temp.append(ab10id == null ? "" : ab10id);
			temp.append(ab80id == null ? "" : ab80id);
			temp.append(lote == null ? "" : lote);
			temp.append(serie == null ? "" : serie);
			return temp.toString().hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			BaseRetorno other = (BaseRetorno) obj;
			// Fields are compared one by one in hashCode order, and each pair must either be both
			// null or equal through its own equals.
			if (ab13id == null) {
				if (other.ab13id != null)
					return false;
			} else if (!ab13id.equals(other.ab13id))
				return false;
			if (ab15id == null) {
				if (other.ab15id != null)
					return false;
			} else if (!ab15id.equals(other.ab15id))
				return false;
			if (ab50id == null) {
				if (other.ab50id != null)
					return false;
			} else if (!ab50id.equals(other.ab50id))
				return false;
			if (numero == null) {
				if (other.numero != null)
					return false;
			} else if (!numero.equals(other.numero))
				return false;
			if (unitario == null) {
				if (other.unitario != null)
					return false;
			} else if (!unitario.equals(other.unitario))
				return false;
			if (ab10id == null) {
				if (other.ab10id != null)
					return false;
			} else if (!ab10id.equals(other.ab10id))
				return false;
			if (ab80id == null) {
				if (other.ab80id != null)
					return false;
			} else if (!ab80id.equals(other.ab80id))
				return false;
			if (lote == null) {
				if (other.lote != null)
					return false;
			} else if (!lote.equals(other.lote))
				return false;
			if (serie == null) {
				if (other.serie != null)
					return false;
			} else if (!serie.equals(other.serie))
				return false;
			return true;
		}
	}
}
