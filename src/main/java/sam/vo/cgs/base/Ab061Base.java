/*
 * Holds one ab061 record as a persistable entity that can start lazy, holding only its id, and
 * load itself from the database the first time any field other than the id is read or set. Rows
 * come in through ormQueryCreate, which reads six columns and then any custom fields in
 * propriedades order. ormGetValores writes them out in the same order, with the related Ab06
 * reduced to its id. Setters report a change through informeAlteracao only once the record has an
 * id. The single join to Ab06 is built once and cached for the persistence layer, while equality
 * and hashing use the layout id, reg and campo values.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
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
import cadastro.Ab06;
import cadastro.Ab061;

public abstract class Ab061Base extends EntidadeMultitec {
	
	/**
	 * This order is shared by the ormQueryCreate offsets 0 to 5 and the ormGetValores indices 0 to
	 * 5, and custom fields follow from position 6. Adding or moving a column means changing all
	 * three together.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("ab061id",java.sql.Types.BIGINT),
		new PropriedadeVO("ab061versao",java.sql.Types.INTEGER),
		new PropriedadeVO("ab061layout",java.sql.Types.BIGINT),
		new PropriedadeVO("ab061reg",java.sql.Types.VARCHAR),
		new PropriedadeVO("ab061campo",java.sql.Types.VARCHAR),
		new PropriedadeVO("ab061numvlr",java.sql.Types.INTEGER)
	};
	
	//Fields
	protected Long ab061id;
	protected Integer ab061versao;
	/**
	 * Held as an Ab06 object, while the ab061layout column stores only its id. ormQueryCreate
	 * fills this with a lazy Ab06 that carries just that id.
	 */
	protected Ab06 ab06;
	protected String ab061reg;
	protected String ab061campo;
	protected Integer ab061numvlr;
	
	//Joins
	private List<Relacionamento> joins;

	/**
	 * A new record starts at version 1. With lazy true, every getter and setter except the id pair
	 * calls loadLazy before it touches a field.
	 */
	public Ab061Base(Long id, boolean lazy) {
		super(lazy);
		this.ab061id = id;
		this.ab061versao = 1;
	}

	//Campo id
	public Long getAb061id() {
		// This getter reads without loading, so the id stays usable on a lazy instance, and
		// loadLazy relies on that through getValorId.
		return ab061id;
	}
	public void setAb061id(Long ab061id) {
		this.ab061id = ab061id;
	}

	//Campo versao
	public Integer getAb061versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab061versao;
	}
	public void setAb061versao(Integer ab061versao) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only when the record already has an id and the value really
		// differs. The number passed is the property's position in propriedades plus one: versao
		// sits at 1 and passes 2, and the later setters pass 3 to 6.
		if ((getValorId() != null) && (!isEquals(this.ab061versao, ab061versao))) {
			informeAlteracao(2);
		}
		this.ab061versao = ab061versao;
	}

	//Campo layout
	public Ab06 getAb06() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab06;
	}
	public void setAb06(Ab06Base ab06) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab06,ab06))) {
			informeAlteracao(3);
		}
		// The parameter is typed Ab06Base to match the reflective lookup in criaRelacionamentos,
		// and the cast requires that a concrete Ab06 is passed.
		this.ab06 = (Ab06)ab06;
	}

	//Campo reg
	public String getAb061reg() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab061reg;
	}
	public void setAb061reg(String ab061reg) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab061reg, ab061reg))) {
			informeAlteracao(4);
		}
		this.ab061reg = ab061reg;
	}

	//Campo campo
	public String getAb061campo() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab061campo;
	}
	public void setAb061campo(String ab061campo) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab061campo, ab061campo))) {
			informeAlteracao(5);
		}
		this.ab061campo = ab061campo;
	}

	//Campo numvlr
	public Integer getAb061numvlr() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab061numvlr;
	}
	public void setAb061numvlr(Integer ab061numvlr) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab061numvlr, ab061numvlr))) {
			informeAlteracao(6);
		}
		this.ab061numvlr = ab061numvlr;
	}

	public void ormQueryCreate(IResultSetControl res, int indice) throws Exception {
		this.ab061id = res.getLong(indice + 0);
		this.ab061versao = res.getInteger(indice + 1);
				
		// Only the foreign key is read here, so the Ab06 stays lazy until one of its own getters
		// runs.
		this.ab06 = new Ab06(res.getLong(indice + 2), true);
		this.ab061reg = res.getString(indice + 3);
		this.ab061campo = res.getString(indice + 4);
		this.ab061numvlr = res.getInteger(indice + 5);

		// The i-th custom value sits at offset indice + 6 + i, right after the six fixed columns.
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				setCustomFieldValue(fields[i].getNome(), res.getObject(indice + 6 + i,MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches a full copy of this record by class and id, copies its state in, and only then
	 * clears the lazy flag, so a failed fetch leaves the instance lazy. The not-found exception is
	 * caught by the same catch block, which means callers see it as the cause of the generic load
	 * error.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entMultiTmp = dao.getInstancia(this.getClass(), getValorId());
			if (entMultiTmp == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + (this.getClass().getSimpleName()) + " Id: " + (this.getValorId()) + "");
			}
			ormDuplicarLazy(entMultiTmp);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	/**
	 * Copies the fields from the loaded Ab061.
	 */
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
		// Fields are assigned directly rather than through the setters, which avoids re-entering
		// loadLazy and reports no changes. The cast fails if another entity type is passed.
		Ab061 entidade = (Ab061)entidadeMultitec;
		this.ab061id = entidade.ab061id;
		this.ab061versao = entidade.ab061versao;
		this.ab06 = entidade.ab06;
		this.ab061reg = entidade.ab061reg;
		this.ab061campo = entidade.ab061campo;
		this.ab061numvlr = entidade.ab061numvlr;

		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				setCustomFieldValue(fields[i].getNome(), entidade.getCustomFieldValue(fields[i].getNome()), false);
			}
		}
	}

	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, so it includes custom fields: with two
		// custom fields it has 8 slots, and those two land at 6 and 7. The getters below trigger a
		// lazy load first.
		Object[] objs = new Object[ormGetPropriedades().length];
		
		objs[0] = this.getAb061id();
		objs[1] = this.getAb061versao();
		// Only the related id is stored, matching the BIGINT ab061layout column.
		objs[2] = ((this.getAb06() == null) ? null : this.getAb06().getValorId());
		objs[3] = this.getAb061reg();
		objs[4] = this.getAb061campo();
		objs[5] = this.getAb061numvlr();

		//Custom Fields
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				objs[6 + i] = this.getCustomFieldValue(fields[i].getNome());
			}
		}
		
		return objs;
	}

	//Id Field
	public String getCampoId() {
		return "ab061id";
	}

	public Long getValorId() {
		return this.ab061id;
	}

	public void ormSetValorId(Long id) {
		this.ab061id = id;
	}

	//Version Field
	public String ormGetCampoVersao() {
		return "ab061versao";
	}

	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so a version change on a saved record is flagged like any other
		// change.
		setAb061versao(versao);
	}

	public int ormGetValorVersao() {
		return this.ab061versao;
	}

	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) == null) {
			return propriedades;
		} else {
			// When custom fields exist, the superclass combines them with the fixed list.
			// ormQueryCreate and ormGetValores assume the fixed six come first.
			return criaPropriedadesAgrupadas(propriedades);
		}
	}

	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	public int ormGetIndexId(int index) {
		return 0 + index;
	}

	/**
	 * Builds the one join, which matches this record's ab061layout column to Ab06's ab06id and
	 * applies the result through setAb06, found by reflection. If the setter lookup fails, a
	 * RuntimeException is thrown. The returned list is read-only.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList(1);
		try {
			Relacionamento joinTmp = new Relacionamento();

			Relacionamento join = new Relacionamento();
			join.setJoinName("ab06");
			join.setEntidadeDoParametro(new Ab06());
			join.setColunaObjeto("ab061layout");
			join.setColunaParametro("ab06id");
			join.setMetodo(this.getClass().getMethod("setAb06", new Class[] { Ab06Base.class }));
			lista.add(join);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(lista);
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first use and reused for the life of this instance.
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		// Nothing cascades from this entity, and the method returns null rather than an empty
		// list.
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento entityJoin : this.joins) {
			// Join names are matched ignoring case, and an unknown name gives null.
			if (entityJoin.getJoinName().equalsIgnoreCase(joinName)) {
				return entityJoin;
			}
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList();
		for (Relacionamento join : this.joins) {
			if (join.isCascadeJoin()) {
				lista.add(join);
			}
		}
		return lista;
	}

	/**
	 * Compares only the Ab06 id, reg and campo, ignoring the own id, the version and numvlr. This
	 * side is loaded first, and the other side is read through getters so it loads as well. An
	 * Ab06 of null is not equal to an Ab06 whose id is null.
	 */
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Ab061 other = (Ab061) obj;
		if (this.ab06 == null) {
			if (other.getAb06() != null) {
				return false;
			}
		} else if (other.getAb06() == null) {
			return false;
		}else if (this.ab06.getValorId() == null) {
			if (other.getAb06().getValorId() != null) {
				return false;
			}
		} else if (!this.ab06.getValorId().equals(other.getAb06().getValorId())) {
			return false;
		}
		if (this.ab061reg == null) {
			if (other.getAb061reg() != null) {
				return false;
			}
		} else if (!this.ab061reg.equals(other.getAb061reg())) {
			return false;
		}
		if (this.ab061campo == null) {
			if (other.getAb061campo() != null) {
				return false;
			}
		} else if (!this.ab061campo.equals(other.getAb061campo())) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		// Joins the same three values used by equals, with empty text for nulls, so equal objects
		// hash alike. For example, Ab06 id 7, reg "A" and campo "B" hash the string "7AB".
		StringBuffer hash = new StringBuffer("");
		hash.append( ((this.ab06 == null) || (this.ab06.getValorId() == null) ? "" : this.ab06.getValorId()) );
		hash.append( (this.ab061reg == null ? "" : this.ab061reg) );
		hash.append( (this.ab061campo == null ? "" : this.ab061campo) );
		return hash.toString().hashCode();
	}

	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int indice = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		// Walks only the fixed properties, so custom values present in valores are left out of the
		// text.
		for (PropriedadeVO propriedade : this.propriedades) {
			if (indice != 0) {
				builder.append(";");
			}
			builder.append(propriedade.getNome()).append("=").append(valores[indice]);
			indice++;
		}
		return builder.toString();
	}

	public void validar() throws ValidacaoCadastroException {}
}
