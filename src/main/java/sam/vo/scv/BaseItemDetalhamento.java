/*
 * Carries three nullable Long ids as one mutable value whose equality and hash code depend on all
 * three together, so instances built from the same ids compare equal and fall in the same hash
 * bucket. Changing an id through a setter after the object is stored in a hash-based collection
 * changes its hash, and lookups there can then miss it.
 */
package sam.vo.scv;

public class BaseItemDetalhamento {
	
	/*
	 * 
	 * Atributos
	 * 
	 */
	
	private Long ab20id;
	private Long ab36id;
	private Long ab40id;
	
	
	/**
	 * This is the only constructor, so all three ids are given at once, though any of them may be
	 * null.
	 */
	public BaseItemDetalhamento(Long ab20id, Long ab36id, Long ab40id) {
		super();
		this.ab20id = ab20id;
		this.ab36id = ab36id;
		this.ab40id = ab40id;
	}

	/*
	 * 
	 * Getters e Setters
	 * 
	 */
	public Long getAb20id() {
		return ab20id;
	}

	public void setAb20id(Long ab20id) {
		this.ab20id = ab20id;
	}

	public Long getAb36id() {
		return ab36id;
	}

	public void setAb36id(Long ab36id) {
		this.ab36id = ab36id;
	}

	public Long getAb40id() {
		return ab40id;
	}

	public void setAb40id(Long ab40id) {
		this.ab40id = ab40id;
	}


	/*
	 * 
	 * Equals and HashCode
	 * 
	 */

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null id adds 0, so with all three null the steps give 31, then 961, then 29791.
		result = prime * result + ((ab20id == null) ? 0 : ab20id.hashCode());
		result = prime * result + ((ab36id == null) ? 0 : ab36id.hashCode());
		result = prime * result + ((ab40id == null) ? 0 : ab40id.hashCode());
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Because this uses getClass instead of instanceof, a subclass instance never equals a
		// plain BaseItemDetalhamento, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		BaseItemDetalhamento other = (BaseItemDetalhamento) obj;

		if (ab20id == null) {
			if (other.ab20id != null)
				return false;
		} else if (!ab20id.equals(other.ab20id))
			return false;
		if (ab36id == null) {
			if (other.ab36id != null)
				return false;
		} else if (!ab36id.equals(other.ab36id))
			return false;
		if (ab40id == null) {
			if (other.ab40id != null)
				return false;
		} else if (!ab40id.equals(other.ab40id))
			return false;
		return true;
	}
	

}
