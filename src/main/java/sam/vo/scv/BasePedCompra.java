/*
 * Holds four nullable Long ids, aa30id, ab18id, ab31id and ab80id, as a mutable value that is
 * built either empty or with all four at once. Equality requires the same runtime class and
 * matching values in every field. The hash code mixes the same four fields, so equal objects hash
 * alike.
 */
package sam.vo.scv;

public class BasePedCompra {
	private Long aa30id;
	private Long ab18id;
	private Long ab31id;
	private Long ab80id;

	public BasePedCompra() {
		super();
	}

	/**
	 * Parameters come in the order aa30id, ab18id, ab31id, ab80id. All four are Long, so two
	 * swapped arguments still compile.
	 */
	public BasePedCompra(Long aa30id, Long ab18id, Long ab31id, Long ab80id) {
		super();
		this.aa30id = aa30id;
		this.ab18id = ab18id;
		this.ab31id = ab31id;
		this.ab80id = ab80id;
	}

	public Long getAb80id() {
		return ab80id;
	}

	public void setAb80id(Long ab80id) {
		this.ab80id = ab80id;
	}

	public Long getAb31id() {
		return ab31id;
	}

	public void setAb31id(Long ab31id) {
		this.ab31id = ab31id;
	}

	public Long getAb18id() {
		return ab18id;
	}

	public void setAb18id(Long ab18id) {
		this.ab18id = ab18id;
	}

	public Long getAa30id() {
		return aa30id;
	}

	public void setAa30id(Long aa30id) {
		this.aa30id = aa30id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Worked example: with only aa30id = 1 set, the result goes 32, then 992, then 30752, then
		// 953312.
		result = prime * result + ((aa30id == null) ? 0 : aa30id.hashCode());
		result = prime * result + ((ab18id == null) ? 0 : ab18id.hashCode());
		result = prime * result + ((ab31id == null) ? 0 : ab31id.hashCode());
		result = prime * result + ((ab80id == null) ? 0 : ab80id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Using getClass means an instance of a subclass never equals a BasePedCompra, even when
		// all four ids match.
		if (getClass() != obj.getClass())
			return false;
		BasePedCompra other = (BasePedCompra) obj;
		if (aa30id == null) {
			if (other.aa30id != null)
				return false;
		} else if (!aa30id.equals(other.aa30id))
			return false;
		if (ab18id == null) {
			if (other.ab18id != null)
				return false;
		} else if (!ab18id.equals(other.ab18id))
			return false;
		if (ab31id == null) {
			if (other.ab31id != null)
				return false;
		} else if (!ab31id.equals(other.ab31id))
			return false;
		if (ab80id == null) {
			if (other.ab80id != null)
				return false;
		} else if (!ab80id.equals(other.ab80id))
			return false;
		return true;
	}

}
