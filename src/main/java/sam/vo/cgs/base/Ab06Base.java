/*
 * Holds one ab06 record as a persistable entity that can start lazy, with only its id, and load
 * itself on first access to any other field. Besides six columns it owns a set of Ab061 children
 * linked through their ab061layout column, and an EmptySet in that field marks the children as not
 * yet fetched. ormQueryCreate and ormGetValores move values in propriedades order, with the
 * company reference as an Aa65 id and custom fields after. Because the children join is marked
 * cascade, the children reach the persistence layer through the cascade methods once loaded or
 * added. Equality uses the company id and layout.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab06;
import cadastro.Ab061;

public abstract class Ab06Base extends EntidadeMultitec {
	
	/**
	 * This order is shared by the ormQueryCreate offsets and the ormGetValores indices 0 to 5, and
	 * custom fields follow from 6.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("ab06id",java.sql.Types.BIGINT),
		new PropriedadeVO("ab06versao",java.sql.Types.INTEGER),
		new PropriedadeVO("ab06empresa",java.sql.Types.BIGINT),
		new PropriedadeVO("ab06layout",java.sql.Types.INTEGER),
		new PropriedadeVO("ab06du",java.sql.Types.VARCHAR),
		new PropriedadeVO("ab06nv",java.sql.Types.INTEGER)
	};
	
	//Fields
	protected Long ab06id;
	protected Integer ab06versao;
	/**
	 * The ab06empresa column holds the Aa65 id, and ormQueryCreate builds a lazy Aa65 from it.
	 */
	protected Aa65 aa65;
	protected Integer ab06layout;
	protected String ab06du;
	protected Integer ab06nv;
	
	/**
	 * An EmptySet here means the children were never fetched, and it is replaced on the first read
	 * or add. Any other set, even an empty one, counts as loaded.
	 */
	protected Set<Ab061> ab061s;
	
	//Joins
	private List<Relacionamento> joins;

	public Ab06Base(Long id, boolean lazy) {
		super(lazy);
		this.ab06id = id;
		this.ab06versao = 1;
		// The set starts as the marker rather than null, so that getAb061s knows it must query.
		this.ab061s = new EmptySet();
	}

	//Campo id
	public Long getAb06id() {
		return ab06id;
	}
	public void setAb06id(Long ab06id) {
		this.ab06id = ab06id;
	}

	//Campo versao
	public Integer getAb06versao() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab06versao;
	}
	public void setAb06versao(Integer ab06versao) {
		if (isLazy()) {
			loadLazy();
		}
		// Same numbering as the other setters: the position in propriedades plus one, so versao
		// passes 2 and nv passes 6.
		if ((getValorId() != null) && (!isEquals(this.ab06versao, ab06versao))) {
			informeAlteracao(2);
		}
		this.ab06versao = ab06versao;
	}

	//Campo empresa
	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return this.aa65;
	}
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.aa65,aa65))) {
			informeAlteracao(3);
		}
		// The cast requires that a concrete Aa65 is passed.
		this.aa65 = (Aa65)aa65;
	}

	//Campo layout
	public Integer getAb06layout() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab06layout;
	}
	public void setAb06layout(Integer ab06layout) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab06layout, ab06layout))) {
			informeAlteracao(4);
		}
		this.ab06layout = ab06layout;
	}

	//Campo du
	public String getAb06du() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab06du;
	}
	public void setAb06du(String ab06du) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab06du, ab06du))) {
			informeAlteracao(5);
		}
		this.ab06du = ab06du;
	}

	//Campo nv
	public Integer getAb06nv() {
		if (isLazy()) {
			loadLazy();
		}
		return this.ab06nv;
	}
	public void setAb06nv(Integer ab06nv) {
		if (isLazy()) {
			loadLazy();
		}
		if ((getValorId() != null) && (!isEquals(this.ab06nv, ab06nv))) {
			informeAlteracao(6);
		}
		this.ab06nv = ab06nv;
	}

	//Join ab061s
	public Set<Ab061> getAb061s() {
		if (isLazy()) {
			loadLazy();
		}
		// The first read queries the children whose ab061layout equals this id and keeps the
		// result. Later reads do not query again unless the set is reset to an EmptySet.
		if (this.ab061s instanceof EmptySet) {
			this.ab061s = new EntidadeMultitecDAO().getSetLazy(this, "ab061layout", Ab061.class);
		}
		return this.ab061s;
	}
	public void setAb061s(Set<Ab061> ab061s) {
		// Replaces the set as given, with no lazy load and no change report. If the set is null,
		// addToAb061s starts a fresh PersistSet.
		this.ab061s = ab061s;
	}
	/**
	 * Adds one child and points it back at this record, and a null child is ignored.
	 */
	public void addToAb061s(Ab061 ab061Tmp) {
		if (ab061Tmp == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (this.ab061s == null) {
			this.ab061s = (Set<Ab061>) new PersistSet(Ab061.class);
		}
		if (this.ab061s instanceof EmptySet) {
			// When the inherited inLoadLazy flag is set, an empty PersistSet is started instead of
			// querying. Otherwise the stored children are fetched first, so the new child joins
			// them.
			if (this.inLoadLazy) {
				this.ab061s = (Set<Ab061>) new PersistSet(Ab061.class);
			} else {
				this.ab061s = new EntidadeMultitecDAO().getSetLazy(this, "ab061layout", Ab061.class);
			}
		}
		// The back-reference must be set before adding, because the child's hashCode includes the
		// Ab06 id and would otherwise change after insertion. A child that already has an id also
		// reports the parent change.
		ab061Tmp.setAb06(this);
		this.ab061s.add(ab061Tmp);
	}

	public void ormQueryCreate(IResultSetControl res, int indice) throws Exception {
		this.ab06id = res.getLong(indice + 0);
		this.ab06versao = res.getInteger(indice + 1);
				
		// Only the foreign key is read, so the Aa65 stays lazy until it is used.
		this.aa65 = new Aa65(res.getLong(indice + 2), true);
		this.ab06layout = res.getInteger(indice + 3);
		this.ab06du = res.getString(indice + 4);
		this.ab06nv = res.getInteger(indice + 5);

		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				setCustomFieldValue(fields[i].getNome(), res.getObject(indice + 6 + i,MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches the full record by class and id, copies it in, and only then clears the lazy flag. A
	 * not-found result is rethrown as the cause of the generic load error.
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
	
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
		Ab06 entidade = (Ab06)entidadeMultitec;
		this.ab06id = entidade.ab06id;
		this.ab06versao = entidade.ab06versao;
		this.aa65 = entidade.aa65;
		this.ab06layout = entidade.ab06layout;
		this.ab06du = entidade.ab06du;
		this.ab06nv = entidade.ab06nv;
		
		// The child set is taken by reference, so both instances share it, including an EmptySet
		// marker.
		this.ab061s = entidade.ab061s;
		

		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
			for (int i = 0; i < fields.length; i++) {
				setCustomFieldValue(fields[i].getNome(), entidade.getCustomFieldValue(fields[i].getNome()), false);
			}
		}
	}

	public Object[] ormGetValores() {
		// The array is sized to include custom fields, which fill slots 6 onward after the six
		// fixed values.
		Object[] objs = new Object[ormGetPropriedades().length];
		
		objs[0] = this.getAb06id();
		objs[1] = this.getAb06versao();
		// Only the Aa65 id is stored, matching the BIGINT ab06empresa column.
		objs[2] = ((this.getAa65() == null) ? null : this.getAa65().getValorId());
		objs[3] = this.getAb06layout();
		objs[4] = this.getAb06du();
		objs[5] = this.getAb06nv();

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
		return "ab06id";
	}

	public Long getValorId() {
		return this.ab06id;
	}

	public void ormSetValorId(Long id) {
		this.ab06id = id;
	}

	//Version Field
	public String ormGetCampoVersao() {
		return "ab06versao";
	}

	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so the change is flagged once the record has an id.
		setAb06versao(versao);
	}

	public int ormGetValorVersao() {
		return this.ab06versao;
	}

	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) == null) {
			return propriedades;
		} else {
			return criaPropriedadesAgrupadas(propriedades);
		}
	}

	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	public int ormGetIndexId(int index) {
		return 0 + index;
	}

	private List<Relacionamento> criaRelacionamentos() {
		// Two joins are built. aa65 maps ab06empresa to aa65id through setAa65, and ab061s is a
		// cascade join that maps this record's ab06id to each child's ab061layout and is applied
		// through addToAb061s.
		List<Relacionamento> lista = new ArrayList(2);
		try {
			Relacionamento joinTmp = new Relacionamento();

			// Join aa65
			Relacionamento join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("ab06empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			lista.add(join);

			// Join ab061s
			join = new Relacionamento();
			join.setJoinName("ab061s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Ab061());
			join.setColunaObjeto("ab06id");
			join.setColunaParametro("ab061layout");
			// The parameter type comes from the Ab061 just created, so the lookup finds
			// addToAb061s(Ab061).
			join.setMetodo(this.getClass().getMethod("addToAb061s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			lista.add(join);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		return Collections.unmodifiableList(lista);
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		// Reads the field directly rather than through getAb061s, so children that were never
		// fetched are left out and no query runs.
		List lista = new ArrayList();
		if (!(this.ab061s instanceof EmptySet)) {
			lista.add(this.ab061s);
		}
		return lista;
	}

	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		for (Relacionamento entityJoin : this.joins) {
			if (entityJoin.getJoinName().equalsIgnoreCase(joinName)) {
				return entityJoin;
			}
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		// Only ab061s qualifies here, since it is the one join marked cascade.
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
	 * Compares only the Aa65 id and the layout, ignoring the own id, version, du, nv and the
	 * children. Both sides are loaded before comparing.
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
		Ab06 other = (Ab06) obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		} else if (other.getAa65() == null) {
			return false;
		}else if (this.aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null) {
				return false;
			}
		} else if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) {
			return false;
		}
		if (this.ab06layout == null) {
			if (other.getAb06layout() != null) {
				return false;
			}
		} else if (!this.ab06layout.equals(other.getAb06layout())) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		// Joins the same two values used by equals, with empty text for nulls. Aa65 id 3 with
		// layout 12 gives "312", the same as id 31 with layout 2, and equals still tells those two
		// apart.
		StringBuffer hash = new StringBuffer("");
		hash.append( ((this.aa65 == null) || (this.aa65.getValorId() == null) ? "" : this.aa65.getValorId()) );
		hash.append( (this.ab06layout == null ? "" : this.ab06layout) );
		return hash.toString().hashCode();
	}

	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int indice = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		// Lists only the six fixed properties, leaving out custom fields and the children.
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
