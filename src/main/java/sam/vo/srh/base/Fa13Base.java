/*
 * Maps one database row of 19 fixed columns, plus any custom fields, onto a Java entity and back.
 * ormQueryCreate fills the fields from a result set, and ormGetValores turns them back into column
 * values, both in the order of propriedades. An instance built as lazy holds only its id; the
 * first getter or setter call runs loadLazy, which fetches the full row and copies it in through
 * ormDuplicarLazy. Setters report a change through informeAlteracao only once the record has an
 * id. Relationship metadata is built once per instance into joins, and the child set fa131s stays
 * an EmptySet placeholder until it is first read or added to.
 */
package sam.vo.srh.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab83;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.srh.Fa13;
import sam.vo.srh.Fa131;

public abstract class Fa13Base extends EntidadeMultitec {
	/**
	 * Order matters: entry i here is element i of ormGetValores and column offset i in
	 * ormQueryCreate. fa13empresa and fa13trab hold the ids of the aa65 and ab83 references.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("fa13id", java.sql.Types.BIGINT),
		new PropriedadeVO("fa13versao", java.sql.Types.INTEGER),
		new PropriedadeVO("fa13empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("fa13trab", java.sql.Types.BIGINT),
		new PropriedadeVO("fa13data", java.sql.Types.DATE),
		new PropriedadeVO("fa13tipo", java.sql.Types.INTEGER),
		new PropriedadeVO("fa13exame", java.sql.Types.INTEGER),
		new PropriedadeVO("fa13nat", java.sql.Types.VARCHAR),
		new PropriedadeVO("fa13asoresult", java.sql.Types.INTEGER),
		new PropriedadeVO("fa13result", java.sql.Types.VARCHAR),
		new PropriedadeVO("fa13cnes", java.sql.Types.VARCHAR),
		new PropriedadeVO("fa13contato", java.sql.Types.VARCHAR),
		new PropriedadeVO("fa13email", java.sql.Types.VARCHAR),
		new PropriedadeVO("fa13nome", java.sql.Types.VARCHAR),
		new PropriedadeVO("fa13ni", java.sql.Types.VARCHAR),
		new PropriedadeVO("fa13uf", java.sql.Types.VARCHAR),
		new PropriedadeVO("fa13esdti", java.sql.Types.DATE),
		new PropriedadeVO("fa13du", java.sql.Types.VARCHAR),
		new PropriedadeVO("fa13nv", java.sql.Types.INTEGER),
	};
	/**
	 * Stays null until a relationship method first needs it, then holds the unmodifiable list from
	 * criaRelacionamentos for the life of the instance.
	 */
	private List<Relacionamento> joins;

	protected Long fa13id;
	protected Integer fa13versao;
	/**
	 * Held as an object but persisted only as its id, in the fa13empresa column; ab83 is persisted
	 * the same way, in fa13trab.
	 */
	protected Aa65 aa65;
	protected Ab83 ab83;
	protected Date fa13data;
	protected Integer fa13tipo;
	protected Integer fa13exame;
	protected String fa13nat;
	protected Integer fa13asoresult;
	protected String fa13result;
	protected String fa13cnes;
	protected String fa13contato;
	protected String fa13email;
	protected String fa13nome;
	protected String fa13ni;
	protected String fa13uf;
	protected Date fa13esdti;
	protected String fa13du;
	protected Integer fa13nv;
	/**
	 * An EmptySet here means the children were never loaded. getFa131s, addToFa131s and
	 * ormGetRegistrosCascade all test for it to tell "not loaded" from "loaded".
	 */
	protected Set<Fa131> fa131s;

	/**
	 * With lazy true, only the id is set here; every other field is filled on the first getter or
	 * setter call. The version starts at 1 and the child set starts as the EmptySet placeholder.
	 */
	public Fa13Base(Long fa13id, boolean lazy) {
		super(lazy);
		this.fa13id = fa13id;
		fa13versao = 1;
		fa131s = new EmptySet<Fa131>();
	}

	public Long getFa13id() {
		return fa13id;
	}

	/**
	 * Unlike the other setters, this neither loads lazy state nor reports a change.
	 */
	public void setFa13id(Long fa13id) {
		this.fa13id = fa13id;
	}

	/**
	 * The other getters follow the same pattern: on a lazy instance, the first call copies every
	 * field from a fresh database load before returning.
	 */
	public Integer getFa13versao() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13versao;
	}

	public void setFa13versao(Integer fa13versao) {
		if(isLazy()) {
			loadLazy();
		}
		// A change is reported only for a record that already has an id, and only when the value
		// differs. The number passed is the property's index in propriedades plus one: fa13versao
		// is index 1, so it reports 2.
		if (getValorId() != null && !isEquals(this.fa13versao, fa13versao) )
			informeAlteracao(2);
		this.fa13versao = fa13versao;
	}

	public Aa65 getAa65() {
		if(isLazy()) {
			loadLazy();
		}
		return aa65;
	}
	/**
	 * Takes the base type but stores it cast to Aa65, so an Aa65Base that is not an Aa65 throws
	 * ClassCastException. The relationship metadata finds this method by its Aa65Base parameter.
	 */
	public void setAa65(Aa65Base o) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(aa65, o)) {
			informeAlteracao(3);
		}
		aa65 = (Aa65) o;
	}

	public Ab83 getAb83() {
		if(isLazy()) {
			loadLazy();
		}
		return ab83;
	}
	public void setAb83(Ab83Base o) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(ab83, o)) {
			informeAlteracao(4);
		}
		ab83 = (Ab83) o;
	}

	public Date getFa13data() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13data;
	}

	public void setFa13data(Date fa13data) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13data, fa13data) )
			informeAlteracao(5);
		this.fa13data = fa13data;
	}

	public Integer getFa13tipo() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13tipo;
	}

	public void setFa13tipo(Integer fa13tipo) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13tipo, fa13tipo) )
			informeAlteracao(6);
		this.fa13tipo = fa13tipo;
	}

	public Integer getFa13exame() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13exame;
	}

	public void setFa13exame(Integer fa13exame) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13exame, fa13exame) )
			informeAlteracao(7);
		this.fa13exame = fa13exame;
	}

	public String getFa13nat() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13nat;
	}

	public void setFa13nat(String fa13nat) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13nat, fa13nat) )
			informeAlteracao(8);
		this.fa13nat = fa13nat;
	}

	public Integer getFa13asoresult() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13asoresult;
	}

	public void setFa13asoresult(Integer fa13asoresult) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13asoresult, fa13asoresult) )
			informeAlteracao(9);
		this.fa13asoresult = fa13asoresult;
	}

	public String getFa13result() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13result;
	}

	public void setFa13result(String fa13result) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13result, fa13result) )
			informeAlteracao(10);
		this.fa13result = fa13result;
	}

	public String getFa13cnes() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13cnes;
	}

	public void setFa13cnes(String fa13cnes) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13cnes, fa13cnes) )
			informeAlteracao(11);
		this.fa13cnes = fa13cnes;
	}

	public String getFa13contato() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13contato;
	}

	public void setFa13contato(String fa13contato) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13contato, fa13contato) )
			informeAlteracao(12);
		this.fa13contato = fa13contato;
	}

	public String getFa13email() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13email;
	}

	public void setFa13email(String fa13email) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13email, fa13email) )
			informeAlteracao(13);
		this.fa13email = fa13email;
	}

	public String getFa13nome() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13nome;
	}

	public void setFa13nome(String fa13nome) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13nome, fa13nome) )
			informeAlteracao(14);
		this.fa13nome = fa13nome;
	}

	public String getFa13ni() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13ni;
	}

	public void setFa13ni(String fa13ni) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13ni, fa13ni) )
			informeAlteracao(15);
		this.fa13ni = fa13ni;
	}

	public String getFa13uf() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13uf;
	}

	public void setFa13uf(String fa13uf) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13uf, fa13uf) )
			informeAlteracao(16);
		this.fa13uf = fa13uf;
	}

	public Date getFa13esdti() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13esdti;
	}

	public void setFa13esdti(Date fa13esdti) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13esdti, fa13esdti) )
			informeAlteracao(17);
		this.fa13esdti = fa13esdti;
	}

	public String getFa13du() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13du;
	}

	public void setFa13du(String fa13du) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13du, fa13du) )
			informeAlteracao(18);
		this.fa13du = fa13du;
	}

	public Integer getFa13nv() {
		if(isLazy()) {
			loadLazy();
		}
		return fa13nv;
	}

	public void setFa13nv(Integer fa13nv) {
		if(isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.fa13nv, fa13nv) )
			informeAlteracao(19);
		this.fa13nv = fa13nv;
	}

	public Set<Fa131> getFa131s() {
		if(isLazy()) {
			loadLazy();
		}
		// The placeholder is swapped for a set the DAO builds from child rows whose fa131rst
		// column links back to this entity.
		if (fa131s instanceof EmptySet) {
			fa131s = new EntidadeMultitecDAO().getSetLazy(this, "fa131rst", Fa131.class);
		}
		return fa131s;
	}

	/**
	 * Replaces the set directly, with no lazy load or change report; passing an EmptySet makes the
	 * next getFa131s reload from the database.
	 */
	public void setFa131s(Set<Fa131> fa131s) {
		this.fa131s = fa131s;
	}

	/**
	 * A null child is ignored. The relationship metadata also calls this method by reflection to
	 * attach joined children.
	 */
	public void addToFa131s(Fa131 fa131) {
		if (fa131 == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (fa131s == null) {
			fa131s = new PersistSet<Fa131>(Fa131.class);
		}
		// While inLoadLazy is set, a new empty PersistSet is used instead of a DAO lookup.
		// Otherwise the stored children are loaded first, so the new child is added alongside
		// them.
		if (fa131s instanceof EmptySet) {
			if (inLoadLazy) {
				fa131s = new PersistSet<Fa131>(Fa131.class);
			} else {
				fa131s = new EntidadeMultitecDAO().getSetLazy(this, "fa131rst", Fa131.class);
			}
		}
		// The child's back-reference is set before it joins the set, so it already points at this
		// entity once added.
		fa131.setFa13(this);
		fa131s.add(fa131);
	}

	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int indiceInicialJoin) throws Exception {
		int i = indiceInicialJoin+0;
		fa13id = resultSet.getLong(i++);
		fa13versao = resultSet.getInteger(i++);
		// Only the foreign id is known here, so the references are built as lazy stubs that load
		// themselves on first use.
		aa65 = new Aa65(resultSet.getLong(i++), true);
		ab83 = new Ab83(resultSet.getLong(i++), true);
		fa13data = resultSet.getDate(i++);
		fa13tipo = resultSet.getInteger(i++);
		fa13exame = resultSet.getInteger(i++);
		fa13nat = resultSet.getString(i++);
		fa13asoresult = resultSet.getInteger(i++);
		fa13result = resultSet.getString(i++);
		fa13cnes = resultSet.getString(i++);
		fa13contato = resultSet.getString(i++);
		fa13email = resultSet.getString(i++);
		fa13nome = resultSet.getString(i++);
		fa13ni = resultSet.getString(i++);
		fa13uf = resultSet.getString(i++);
		fa13esdti = resultSet.getDate(i++);
		fa13du = resultSet.getString(i++);
		fa13nv = resultSet.getInteger(i++);

		PropriedadeCustom[] camposCustom = super.getCustomFields(getClass());
		if (camposCustom != null) {
			for (int j = 0; j < camposCustom.length; j++){
				// Custom field columns follow the 19 fixed ones, one per custom field in the order
				// getCustomFields returns them.
				this.setCustomFieldValue(camposCustom[j].getNome(),resultSet.getObject(indiceInicialJoin + 19+ j, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Fetches a fresh instance by id and copies its state in. isLazy is cleared only after the
	 * copy succeeds, so a failed load leaves the entity lazy and the next access tries again. Any
	 * failure, including a missing row, ends up wrapped in a MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec entity = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (entity == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " +getValorId() + "");
			}
			ormDuplicarLazy(entity);
			this.isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
		Fa13 obj = (Fa13) entidadeMultitec;
		this.fa13id = obj.fa13id;
		this.fa13versao = obj.fa13versao;
		this.aa65 = obj.aa65;
		this.ab83 = obj.ab83;
		this.fa13data = obj.fa13data;
		this.fa13tipo = obj.fa13tipo;
		this.fa13exame = obj.fa13exame;
		this.fa13nat = obj.fa13nat;
		this.fa13asoresult = obj.fa13asoresult;
		this.fa13result = obj.fa13result;
		this.fa13cnes = obj.fa13cnes;
		this.fa13contato = obj.fa13contato;
		this.fa13email = obj.fa13email;
		this.fa13nome = obj.fa13nome;
		this.fa13ni = obj.fa13ni;
		this.fa13uf = obj.fa13uf;
		this.fa13esdti = obj.fa13esdti;
		this.fa13du = obj.fa13du;
		this.fa13nv = obj.fa13nv;
		this.fa131s = obj.fa131s;
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if (campos != null) {
			for (int i = 0; i < campos.length; i++){
				this.setCustomFieldValue(campos[i].getNome(), obj.getCustomFieldValue(campos[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getFa13id();
		valores[1] = getFa13versao();
		valores[2] = (getAa65() == null) ? null : getAa65().getValorId();
		valores[3] = (getAb83() == null) ? null : getAb83().getValorId();
		// A java.util.Date becomes a java.sql.Date with the same millisecond value, to match the
		// DATE column type; fa13esdti is handled the same way.
		valores[4] = (getFa13data() == null) ? null : new java.sql.Date(getFa13data().getTime());
		valores[5] = getFa13tipo();
		valores[6] = getFa13exame();
		valores[7] = getFa13nat();
		valores[8] = getFa13asoresult();
		valores[9] = getFa13result();
		valores[10] = getFa13cnes();
		valores[11] = getFa13contato();
		valores[12] = getFa13email();
		valores[13] = getFa13nome();
		valores[14] = getFa13ni();
		valores[15] = getFa13uf();
		valores[16] = (getFa13esdti() == null) ? null : new java.sql.Date(getFa13esdti().getTime());
		valores[17] = getFa13du();
		valores[18] = getFa13nv();
		PropriedadeCustom[] camposCustom = super.getCustomFields(getClass());
		if (camposCustom != null) {
			for (int j = 0; j < camposCustom.length; j++) {
				valores[19 + j] = getCustomFieldValue(camposCustom[j].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "fa13id";
	}

	@Override
	public Long getValorId() {
		return fa13id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.fa13id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "fa13versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so the lazy load and the change report apply to version updates
		// as well.
		setFa13versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly, without triggering a lazy load.
		return fa13versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, returns a combined array from criaPropriedadesAgrupadas;
		// otherwise returns the fixed array.
		if (super.getCustomFields(getClass()) != null){
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "fa_sequence";
	}

	@Override
	public int ormGetIndexId(int indiceInicialJoin) {
		// The id is the first column, so its position is just the join offset.
		return 0+indiceInicialJoin;
	}

	/**
	 * Builds three relationships. The two references map a local column to the target's id and are
	 * applied through setAa65 and setAb83. fa131s is the only cascade join: it links this fa13id
	 * to the child's fa131rst and is applied through addToFa131s. Methods are looked up on
	 * getClass(), so a subclass's own methods are resolved, and a lookup failure surfaces as a
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			relacionamento.setColunaObjeto("fa13empresa");
			relacionamento.setColunaParametro("aa65id");
			relacionamento.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			lista.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab83");
			relacionamento.setEntidadeDoParametro(new Ab83());
			relacionamento.setColunaObjeto("fa13trab");
			relacionamento.setColunaParametro("ab83id");
			relacionamento.setMetodo(getClass().getMethod("setAb83", Ab83Base.class));
			lista.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("fa131s");
			relacionamento.setCascadeJoin(true);
			relacionamento.setEntidadeDoParametro(new Fa131());
			relacionamento.setColunaObjeto("fa13id");
			relacionamento.setColunaParametro("fa131rst");
			relacionamento.setMetodo(getClass().getMethod("addToFa131s", relacionamento.getEntidadeDoParametro().getClass()));
			lista.add(relacionamento);
			return Collections.unmodifiableList(lista);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * @return as coleções já carregadas da entidade, usadas na gravação em cascata
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Only a loaded set is included; the EmptySet placeholder is skipped, so cascading never
		// touches children that were never read.
		List<Collection> todosRegistros = new ArrayList<Collection>();
			if (!(fa131s instanceof EmptySet)) {
				todosRegistros.add(fa131s);
			}
		return todosRegistros;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for(Relacionamento relacionamento : joins){
			if (relacionamento.getJoinName().equalsIgnoreCase(joinName)) {
				return relacionamento;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// With the list built by criaRelacionamentos, only fa131s passes this filter.
		List<Relacionamento> todosRegistros = new ArrayList<Relacionamento>();
		for(Relacionamento relacionamento : joins){
			if (relacionamento.isCascadeJoin()) {
				todosRegistros.add(relacionamento);
			}
		}
		return todosRegistros;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public boolean equals(Object other) {
		if (isLazy()) {
			loadLazy();
		}
	    if (this==other) return true;
	    if (null==other) return false;
	    if ( getClass() != other.getClass() ) return false;
	    return false;
	}

	@Override
	public int hashCode() {
		// Loads lazy state before delegating to the superclass.
		if (isLazy()) {
			loadLazy();
		}
		return super.hashCode();
	}

	@Override
	public String toString(){
		// Produces name=value pairs joined by ";", for example "fa13id=7;fa13versao=1;...". Names
		// come from the fixed propriedades array, so custom field values are not listed.
		if (isLazy()) {
			loadLazy();
		}
		StringBuilder s = new StringBuilder();
		int index = 0;
		Object[] valores = ormGetValores();
		for( PropriedadeVO vo : propriedades){
			if (index != 0) {
				s.append(";");
			}
			s.append(vo.getNome()).append("=").append(valores[index]);
			index++;
		}
		return s.toString();
	}

}
