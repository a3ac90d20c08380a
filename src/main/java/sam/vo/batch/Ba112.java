/*
 * Configures a "BA" centralizing-company record that pages by its id column like its sibling
 * types, and adds an inner key type whose equality and hash come from the ids of two linked Ba111
 * records, the subdoc link and the sup link. A key reads its enclosing record's links each time it
 * is hashed or compared.
 */
package sam.vo.batch;

import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba112Base;

public class Ba112 extends Ba112Base {
	public Ba112(Long id, boolean podeCriarObjFk) {
		super(id, podeCriarObjFk);
	}

	public Ba112() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "BA";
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

	@SuppressWarnings("unchecked")
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(this.getCampoId() + " < :atrib1", "atrib1", this.getValorId());
	}

	@SuppressWarnings("unchecked")
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(this.getCampoId() + " > :atrib1", "atrib1", this.getValorId());
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[] { this.getCampoId() };
	}

	@SuppressWarnings("unchecked")
	public class BaseDependenciaSubDoc {
		@Override
		public int hashCode() {
			// Concatenates the two ids as text, with an empty string for a missing link or id; ids
			// 12 and 3 give "123", the same as 1 and 23, and equals then tells such keys apart.
			StringBuffer hash = new StringBuffer("");
			hash.append((Ba112.this.ba111ByBa112subdoc != null && Ba112.this.ba111ByBa112subdoc.getBa111id() != null ? Ba112.this.ba111ByBa112subdoc.getBa111id() : ""));
			hash.append((Ba112.this.ba111ByBa112sup != null && Ba112.this.ba111ByBa112sup.getBa111id() != null ? Ba112.this.ba111ByBa112sup.getBa111id() : ""));
			return hash.toString().hashCode();
		}

		private Long getIdSubDoc()
		{
			return (Ba112.this.getBa111ByBa112subdoc() != null ? Ba112.this.getBa111ByBa112subdoc().getBa111id() : null);
		}

		private Long getIdSubDocSup()
		{
			return (Ba112.this.getBa111ByBa112sup() != null ? Ba112.this.getBa111ByBa112sup().getBa111id() : null);
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			// Exact class match, so only keys of this inner type can be equal.
			if (getClass() != obj.getClass())
				return false;
			BaseDependenciaSubDoc other = (BaseDependenciaSubDoc) obj;
			if (Ba112.this.ba111ByBa112subdoc == null) {
				if (other.getIdSubDoc() != null)
					return false;
			} else {
				// A null id on either side counts as absent: the pair matches only when both are
				// absent or both ids are equal.
				if (other.getIdSubDoc() == null && Ba112.this.ba111ByBa112subdoc.getBa111id() != null)
					return false;
				else if (Ba112.this.ba111ByBa112subdoc.getBa111id() == null) {
					if (other.getIdSubDoc() != null)
						return false;
				} else if (!Ba112.this.ba111ByBa112subdoc.getBa111id().equals(other.getIdSubDoc()))
					return false;
			}
			if (Ba112.this.ba111ByBa112sup == null) {
				if (other.getIdSubDocSup() != null)
					return false;
			} else {
				if (other.getIdSubDocSup() == null && Ba112.this.ba111ByBa112sup.getBa111id() != null)
					return false;
				else if (Ba112.this.ba111ByBa112sup.getBa111id() == null) {
					if (other.getIdSubDocSup() != null)
						return false;
				} else if (!Ba112.this.ba111ByBa112sup.getBa111id().equals(other.getIdSubDocSup()))
					return false;
			}
			return true;
		}
	}
}
