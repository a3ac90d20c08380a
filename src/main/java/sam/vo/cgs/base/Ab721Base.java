/*
 * Maps a record with five columns (an id, a version, a sequence and two references to Ab72
 * records) onto an entity whose fields are filled either at once from a result set or later on
 * first access. A lazy instance holds only its id until a getter, setter, equals, hashCode or
 * toString calls loadLazy. That call fetches the full record through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Setters report the changed field's index to informeAlteracao
 * once the entity has an id. Column order is shared by propriedades, ormQueryCreate and
 * ormGetValores, with custom fields appended after index 4, and relationships to Ab72 are built
 * once and cached in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab72;
import cadastro.Ab721;

public abstract class Ab721Base extends sam.types.EntidadeMultitec {

	/**
	 * The order of this array fixes indexes 0 to 4 used by ormQueryCreate, ormGetValores, toString
	 * and the numbers passed to informeAlteracao, so reordering it means changing all of them
	 * together.
	 */
	PropriedadeVO propriedades[] = {new PropriedadeVO("ab721id", Types.BIGINT), new PropriedadeVO("ab721versao", Types.INTEGER), new PropriedadeVO("ab721seq", Types.INTEGER), new PropriedadeVO("ab721rec", Types.BIGINT), new PropriedadeVO("ab721recalt", Types.BIGINT) };
	/**
	 * Filled by criaRelacionamentos on first need and reused afterwards; the stored list is
	 * unmodifiable.
	 */
	private java.util.List<Relacionamento> joins;// Permite armazenar a lista de Relacionamentos NOT CASCADE ou não
	// PROPERTIES
	protected java.lang.Long ab721id;
	protected java.lang.Integer ab721versao;
	protected java.lang.Integer ab721seq;
	protected Ab72 ab72ByAb721rec;
	protected Ab72 ab72ByAb721recalt;

	// CONSTRUTOR
	public Ab721Base(java.lang.Long ab721id, boolean lazy) {
		super(lazy);
		this.ab721id = ab721id;
		// New instances start at version 1; ormQueryCreate and ormDuplicarLazy overwrite it with
		// the stored value.
		ab721versao = 1;
	}

	public java.lang.Long getAb721id() {
		return ab721id;
	}

	/**
	 * Unlike the other setters this neither loads lazily nor reports a change, since the id is the
	 * key loadLazy looks the record up by.
	 */
	public void setAb721id(java.lang.Long ab721id) {
		this.ab721id = ab721id;
	}

	public java.lang.Integer getAb721versao() {
		if (isLazy())
			loadLazy();
		return ab721versao;
	}

	public void setAb721versao(java.lang.Integer ab721versao) {
		if (isLazy())
			loadLazy();
		// A change is reported only when an id exists and the value differs, and 2 is the position
		// of ab721versao in propriedades; setting version 1 to 2 on an entity with id 10 calls
		// informeAlteracao(2), while an equal value or a null id reports nothing.
		if (getValorId() != null && !isEquals(this.ab721versao, ab721versao))
			informeAlteracao(2);
		this.ab721versao = ab721versao;
	}

	public java.lang.Integer getAb721seq() {
		if (isLazy())
			loadLazy();
		return ab721seq;
	}

	public void setAb721seq(java.lang.Integer ab721seq) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab721seq, ab721seq))
			informeAlteracao(3);
		this.ab721seq = ab721seq;
	}

	public Ab72 getAb72ByAb721rec() {
		if (isLazy())
			loadLazy();
		return ab72ByAb721rec;
	}

	public void setAb72ByAb721rec(Ab72Base ab72ByAb721rec) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab72ByAb721rec, ab72ByAb721rec))
			informeAlteracao(4);
		// The argument is typed Ab72Base but stored by cast, so it must really be an Ab72 or a
		// ClassCastException is thrown.
		this.ab72ByAb721rec = (Ab72) ab72ByAb721rec;
	}

	public Ab72 getAb72ByAb721recalt() {
		if (isLazy())
			loadLazy();
		return ab72ByAb721recalt;
	}

	public void setAb72ByAb721recalt(Ab72Base ab72ByAb721recalt) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.ab72ByAb721recalt, ab72ByAb721recalt))
			informeAlteracao(5);
		this.ab72ByAb721recalt = (Ab72) ab72ByAb721recalt;
	}

	/* CRIA A ENTIDADE A PARTIR DO RESULTSET */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int ignoreColumnCount) throws Exception {
		// ignoreColumnCount shifts every index, so with 2 leading extra columns the id is read at
		// position 2 and the recalt reference at 6.
		ab721id = rs.getLong(0 + ignoreColumnCount);
		ab721versao = rs.getInteger(1 + ignoreColumnCount);
		ab721seq = rs.getInteger(2 + ignoreColumnCount);
		// Referenced records are not joined here; each becomes a lazy Ab72 holding just its id and
		// loads on its own first access.
		ab72ByAb721rec = new Ab72(rs.getLong(3 + ignoreColumnCount), true);
		ab72ByAb721recalt = new Ab72(rs.getLong(4 + ignoreColumnCount), true);
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());// Caso possua CustomFields, efetua sua carga
		if (customFields != null) {
			// Custom field i is read from column 5 + i + ignoreColumnCount, in the order
			// getCustomFields returns them; with one custom field and no offset it sits at index
			// 5.
			for (int i = 0; i < customFields.length; i++)
				this.setCustomFieldValue(customFields[i].getNome(), rs.getObject(5 + i + ignoreColumnCount, MultiSQLType.NO_TYPED), false);
		}
	}

	/* CARREGA O VO A PARTIR DO ID INFORMADO */
	private void loadLazy() {
		try {
			// Fetches a fresh instance of the runtime class by the current id, so the id must
			// already be set before any other accessor is used on a lazy entity.
			EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if (vo == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");

			this.ormDuplicarLazy(vo);
			// Clearing the flag stops later accessors from loading again.
			isLazy = false;
		} catch (Exception e) {
			// The not-found exception thrown inside the try is caught here too, so callers always
			// get this message with the original exception as cause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		// vo must be an Ab721; the referenced Ab72 objects end up shared between both instances.
		Ab721 ab721 = (Ab721) vo;
		this.ab721id = ab721.ab721id;
		this.ab721versao = ab721.ab721versao;
		this.ab721seq = ab721.ab721seq;
		this.ab72ByAb721rec = ab721.ab72ByAb721rec;
		this.ab72ByAb721recalt = ab721.ab72ByAb721recalt;
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());// Caso possua CustomFields, efetua sua carga
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++)
				this.setCustomFieldValue(customFields[i].getNome(), ab721.getCustomFieldValue(customFields[i].getNome()), false);
		}
	}

	@Override
	public java.lang.Object[] ormGetValores() {
		// Length comes from ormGetPropriedades, so it already includes one slot per custom field
		// after the five fixed ones.
		java.lang.Object valores[] = new java.lang.Object[this.ormGetPropriedades().length];
		valores[0] = getAb721id();
		valores[1] = getAb721versao();
		valores[2] = getAb721seq();
		// References are written as the referenced record's id, or null when no reference is set.
		valores[3] = getAb72ByAb721rec() == null ? null : getAb72ByAb721rec().getValorId();
		valores[4] = getAb72ByAb721recalt() == null ? null : getAb72ByAb721recalt().getValorId();
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());// Caso possua CustomFields, efetua sua carga
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++)
				valores[5 + i] = this.getCustomFieldValue(customFields[i].getNome());
		}
		return valores;
	}

	@Override
	public java.lang.String getCampoId() {
		return "ab721id";
	}

	@Override
	public java.lang.Long getValorId() {
		return ab721id;
	}

	@Override
	public void ormSetValorId(java.lang.Long valor) {
		this.ab721id = valor;
	}

	@Override
	public java.lang.String ormGetCampoVersao() {
		return "ab721versao";
	}

	@Override
	public void ormSetValorVersao(int valorVersao) {
		// Goes through the setter, so the lazy load and the change report for index 2 both happen.
		this.setAb721versao(valorVersao);
	}

	@Override
	public int ormGetValorVersao() {
		return ab721versao;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public sam.types.PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom customFields[] = super.getCustomFields(getClass());// Caso possua CustomFields, efetua o acrescimo das propriedades Custom a definição original
		// With custom fields a combined array from criaPropriedadesAgrupadas is returned;
		// otherwise the five-entry field array itself is returned.
		if (customFields != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	@Override
	public java.lang.String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int ignoreColumnCount) {
		// The id is the first fixed column, so its index is just the offset.
		return 0 + ignoreColumnCount;
	}

	private java.util.List<Relacionamento> criaRelacionamentos() {
		// Two relationships, each linking a local column to ab72id of Ab72 and carrying the setter
		// used to assign the joined value.
		java.util.List<Relacionamento> relacionamentos = new java.util.ArrayList<Relacionamento>(2);
		try {
			@SuppressWarnings("unused")
			Relacionamento relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab72ByAb721rec");
			relacionamento.setEntidadeDoParametro(new Ab72());
			relacionamento.setColunaObjeto("ab721rec");
			relacionamento.setColunaParametro("ab72id");
			// The setter is looked up on the runtime class with an Ab72Base parameter; a lookup
			// failure is rethrown as RuntimeException.
			relacionamento.setMetodo(this.getClass().getMethod("setAb72ByAb721rec", new Class[] { Ab72Base.class }));
			relacionamentos.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab72ByAb721recalt");
			relacionamento.setEntidadeDoParametro(new Ab72());
			relacionamento.setColunaObjeto("ab721recalt");
			relacionamento.setColunaParametro("ab72id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb72ByAb721recalt", new Class[] { Ab72Base.class }));
			relacionamentos.add(relacionamento);
			return Collections.unmodifiableList(relacionamentos);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public java.util.List<java.util.Collection> ormGetRegistrosCascade(){
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		for (java.util.Iterator<Relacionamento> it = this.joins.iterator(); it.hasNext();) {
			Relacionamento rel = it.next();
			// Names match ignoring case, so "AB72BYAB721REC" finds the first entry; the method
			// returns null when nothing matches.
			if (rel.getJoinName().equalsIgnoreCase(joinName))
				return rel;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		// A new list is built on each call, holding only relationships flagged as cascade.
		java.util.List<Relacionamento> cascadejoins = new java.util.ArrayList<Relacionamento>();
		for (java.util.Iterator<Relacionamento> it = this.joins.iterator(); it.hasNext();) {
			Relacionamento rel = it.next();
			if (rel.isCascadeJoin())
				cascadejoins.add(rel);
		}
		return cascadejoins;
	}

	@Override
	public boolean equals(Object obj) {
		if (isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// Requires the exact same class, so a subclass instance is never equal to this one.
		if (getClass() != obj.getClass())
			return false;
		Ab721 other = (Ab721) obj;
		// Only the ids of the two referenced Ab72 records are compared, not this entity's id,
		// version or sequence; a null reference matches only a null reference, and a null
		// referenced id only a null referenced id.
		if (ab72ByAb721rec == null) {
			if (other.getAb72ByAb721rec() != null)
				return false;
		} else {
			if (other.getAb72ByAb721rec() == null)
				return false;
			if (ab72ByAb721rec.getValorId() == null) {
				if (other.getAb72ByAb721rec().getValorId() != null)
					return false;
			} else if (!ab72ByAb721rec.getValorId().equals(other.getAb72ByAb721rec().getValorId()))
				return false;
		}
		if (ab72ByAb721recalt == null) {
			if (other.getAb72ByAb721recalt() != null)
				return false;
		} else {
			if (other.getAb72ByAb721recalt() == null)
				return false;
			if (ab72ByAb721recalt.getValorId() == null) {
				if (other.getAb72ByAb721recalt().getValorId() != null)
						return false;
			} else if (!ab72ByAb721recalt.getValorId().equals(other.getAb72ByAb721recalt().getValorId()))
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy())
			loadLazy();
		// Built from the same two ids as equals, joined as text, so equal entities hash alike; rec
		// 7 and recalt 12 give "712".hashCode().
		StringBuffer buffer = new StringBuffer("");
		buffer.append((ab72ByAb721rec != null && ab72ByAb721rec.getValorId() != null) ? ab72ByAb721rec.getValorId():"");
		buffer.append((ab72ByAb721recalt != null && ab72ByAb721recalt.getValorId() != null) ? ab72ByAb721recalt.getValorId():"");
		return buffer.toString().hashCode();
	}

	// Converte os campos em chave=valor;
	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		StringBuilder toString = new StringBuilder();
		java.lang.Object valores[] = this.ormGetValores();
		boolean primeiro = true;
		int i = 0;
		// Only the five fixed properties are printed, custom values are left out, giving text such
		// as ab721id=10;ab721versao=1;ab721seq=3;ab721rec=7;ab721recalt=12.
		for (PropriedadeVO p : this.propriedades) {
			if (primeiro)
				primeiro = false;
			else
				toString.append(";");
			toString.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return toString.toString();
	}
}
