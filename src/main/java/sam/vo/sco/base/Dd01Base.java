package sam.vo.sco.base;

import java.lang.reflect.Method;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;
import sam.vo.sco.Dd012;

public abstract class Dd01Base extends EntidadeMultitec {

	PropriedadeVO[] propriedades = new PropriedadeVO[]{
										new PropriedadeVO("dd01id", Types.BIGINT),
										new PropriedadeVO("dd01versao", Types.INTEGER),
										new PropriedadeVO("dd01empresa", Types.BIGINT),
										new PropriedadeVO("dd01dti", Types.DATE),
										new PropriedadeVO("dd01dtf", Types.DATE),
										new PropriedadeVO("dd01cc", Types.BIGINT),
										new PropriedadeVO("dd01valor", Types.DOUBLE),
										new PropriedadeVO("dd01aprov", Types.INTEGER),
										new PropriedadeVO("dd01dn", Types.BIGINT),
										new PropriedadeVO("dd01du", Types.VARCHAR),
										new PropriedadeVO("dd01nv", Types.INTEGER),
	};
	private List<Relacionamento> joins;

	protected Long 					dd01id;
	protected Integer 				dd01versao;
	protected Aa65 					aa65;					// Empresa
	protected Date 					dd01dti;
	protected Date 					dd01dtf;
	protected Ab20 					ab20;					// Centro de Custo
	protected Decimal 				dd01valor;
	protected Integer 				dd01aprov;
	protected Aa30					aa30;					// Usuário
	protected String 				dd01du;
	protected Integer 				dd01nv;

	/** Coleção de Parcelas Orçamentarias */
	protected Set<Dd011> 			dd011s;
	/** Coleção de Documentos do Orçamento */
	protected Set<Dd012> 			dd012s;

	/** Construtor */
	public Dd01Base(Long pk, boolean lazy) {
		super(lazy);
		// The version starts at 1 for every new instance. ormQueryCreate or a lazy load later
		// overwrite it with the stored value.
		this.dd01id = pk;

		// Cria versao
		this.dd01versao = 1;

		// Inicia coleções filhas
		this.dd011s = new EmptySet<Dd011>();
		this.dd012s = new EmptySet<Dd012>();
	}

	/** Pk - Número do do Orçamento */
	public Long getDd01id() {
		return dd01id;
	}

	/** Pk - Número do do Orçamento */
	public void setDd01id(Long dd01id) {
		this.dd01id = dd01id;
	}

	/** Versão - Lock Otimista */
	public Integer getDd01versao() {
		// Lazy
		if (isLazy()) loadLazy();
		return dd01versao;
	}

	/** Versão - Lock Otimista */
	public void setDd01versao(Integer dd01versao) {
		// Lazy
		if (isLazy()) loadLazy();

		// Informa a alteração
		if (getValorId() != null && !isEquals(this.dd01versao, dd01versao))
			informeAlteracao(2); // Versão

		this.dd01versao = dd01versao;
	}

	/** Convênio->Empresa - Empresa Vendedora */
	public Aa65 getAa65() {
		// Lazy
		if (isLazy()) loadLazy();
		return aa65;
	}

	/** Convênio->Empresa - Empresa Vendedora */
	public void setAa65(Aa65Base aa65) {
		// Lazy
		if (isLazy()) loadLazy();

		// Informa a alteração
		if (getValorId() != null && !isEquals(this.aa65, aa65))
			informeAlteracao(3); // Empresa

		this.aa65 = (Aa65) aa65;
	}

	/** Validade do Orçamento->Data Inicial */
	public Date getDd01dti() {
		// Lazy
		if (isLazy()) loadLazy();
		return dd01dti;
	}

	/** Validade do Orçamento->Data Inicial */
	public void setDd01dti(Date dd01dti) {
		// Lazy
		if (isLazy()) loadLazy();

		// Informa a alteração
		if (getValorId() != null && !isEquals(this.dd01dti, dd01dti))
			informeAlteracao(4); // Data Inicial

		this.dd01dti = dd01dti;
	}

	/** Validade->Data Final */
	public Date getDd01dtf() {
		// Lazy
		if (isLazy()) loadLazy();
		return dd01dtf;
	}

	/** Validade->Data Final */
	public void setDd01dtf(Date dd01dtf) {
		// Lazy
		if (isLazy()) loadLazy();

		// Informa a alteração
		if (getValorId() != null && !isEquals(this.dd01dtf, dd01dtf))
			informeAlteracao(5); // Data Final

		this.dd01dtf = dd01dtf;
	}

	/** Centro de Custo->Centro de Custo */
	public Ab20 getAb20() {
		// Lazy
		if (isLazy()) loadLazy();
		return ab20;
	}

	/** Centro de Custo->Centro de Custo */
	public void setAb20(Ab20Base ab20) {
		// Lazy
		if (isLazy()) loadLazy();

		// Informa a alteração
		if (getValorId() != null && !isEquals(this.ab20, ab20))
			informeAlteracao(6); // Centro de Custo

		this.ab20 = (Ab20) ab20;
	}

	/** Valor Aprovado */
	public Decimal getDd01valor() {
		// Lazy
		if (isLazy()) loadLazy();
		return dd01valor;
	}

	/** Valor Aprovado */
	public void setDd01valor(Decimal dd01valor) {
		// Lazy
		if (isLazy()) loadLazy();

		// Informa a alteração
		if (getValorId() != null && !isEquals(this.dd01valor, dd01valor))
			informeAlteracao(7); // Valor

		this.dd01valor = dd01valor;
	}

	/** Dados de Aprovação->Aprovado? */
	public Integer getDd01aprov() {
		// Lazy
		if (isLazy()) loadLazy();
		return dd01aprov;
	}

	/** Dados de Aprovação->Aprovado? */
	public void setDd01aprov(Integer dd01aprov) {
		// Lazy
		if (isLazy()) loadLazy();

		// Informa a alteração
		if (getValorId() != null && !isEquals(this.dd01aprov, dd01aprov))
			informeAlteracao(8); // Aprovado?

		this.dd01aprov = dd01aprov;
	}

	/** Dados de Aprovação->Dados de Aprovação->Aprovador/Negador */
	public Aa30 getAa30() {
		// Lazy
		if (isLazy()) loadLazy();
		return aa30;
	}

	/** Dados de Aprovação->Dados de Aprovação->Aprovador/Negador */
	public void setAa30(Aa30Base aa30) {
		// Lazy
		if (isLazy()) loadLazy();

		// Informa a alteração
		if (getValorId() != null && !isEquals(this.aa30, aa30))
			informeAlteracao(9); // Parâmetros de Usuário

		this.aa30 = (Aa30) aa30;
	}

	/** Dados de Aprovação->Descrição da Aprovação/Negação */
	public String getDd01du() {
		// Lazy
		if (isLazy()) loadLazy();
		return dd01du;
	}

	/** Dados de Aprovação->Descrição da Aprovação/Negação */
	public void setDd01du(String dd01du) {
		// Lazy
		if (isLazy()) loadLazy();

		// Informa a alteração
		if (getValorId() != null && !isEquals(this.dd01du, dd01du))
			informeAlteracao(10); // Descrição da Aprovação/Negação

		this.dd01du = dd01du;
	}

	/** Dados de Aprovação->Nível de Aprovação */
	public Integer getDd01nv() {
		// Lazy
		if (isLazy()) loadLazy();
		return dd01nv;
	}

	/** Dados de Aprovação->Nível de Aprovação */
	public void setDd01nv(Integer dd01nv) {
		// Lazy
		if (isLazy()) loadLazy();

		// Informa a alteração
		if (getValorId() != null && !isEquals(this.dd01nv, dd01nv))
			informeAlteracao(11); // Nível de Aprovação

		this.dd01nv = dd01nv;
	}

	/** Coleção de Parcelas Orçamentarias */
	public Set<Dd011> getDd011s() {
		// Lazy
		if (isLazy()) loadLazy();
		// Carregar dados lazy
		if (dd011s instanceof EmptySet)
			dd011s = new EntidadeMultitecDAO().getSetLazy(this, "dd011orccc", Dd011.class);
		return dd011s;
	}

	/** Coleção de Parcelas Orçamentarias */
	public void setDd011s(Set<Dd011> dd011s) {
		this.dd011s = dd011s;
	}

	/** Adiciona uma nova Parcelas Orçamentarias */
	public void addToDd011s(Dd011 dd011) {
		if (dd011 == null) return;
		if (isLazy()) loadLazy();

		// Iniciando coleção
		if (this.dd011s == null) this.dd011s = new PersistSet<Dd011>(Dd011.class);
		// An EmptySet marks a collection that has not been loaded yet. During a lazy load a new
		// PersistSet is started so the database is not queried again in the middle of loading.
		// Outside that, the existing children are loaded first so that adding one does not hide
		// them.
		if (this.dd011s instanceof EmptySet) {
			// Se está no LOAD, já inicia o Set. Se não, carrega os dados do banco.
			if (this.inLoadLazy) this.dd011s = new PersistSet<Dd011>(Dd011.class);
			else this.dd011s = new EntidadeMultitecDAO().getSetLazy(this, "dd011orccc", Dd011.class);
		}

		// The back-reference is set before the child is added to the set, so the child already
		// points to this budget when it joins the collection.
		dd011.setDd01(this);
		this.dd011s.add(dd011);
	}

	/** Coleção de Documentos do Orçamento */
	public Set<Dd012> getDd012s() {
		// Lazy
		if (isLazy()) loadLazy();
		// Carregar dados lazy
		if (dd012s instanceof EmptySet)
			dd012s = new EntidadeMultitecDAO().getSetLazy(this, "dd012orc", Dd012.class);
		return dd012s;
	}

	/** Coleção de Documentos do Orçamento */
	public void setDd012s(Set<Dd012> dd012s) {
		this.dd012s = dd012s;
	}

	/** Adiciona um novo Documentos do Orçamento */
	public void addToDd012s(Dd012 dd012) {
		if (dd012 == null) return;
		if (isLazy()) loadLazy();

		// Iniciando coleção
		if (this.dd012s == null) this.dd012s = new PersistSet<Dd012>(Dd012.class);
		if (this.dd012s instanceof EmptySet) {
			// Se está no LOAD, já inicia o Set. Se não, carrega os dados do banco.
			if (this.inLoadLazy) this.dd012s = new PersistSet<Dd012>(Dd012.class);
			else this.dd012s = new EntidadeMultitecDAO().getSetLazy(this, "dd012orc", Dd012.class);
		}

		dd012.setDd01(this);
		this.dd012s.add(dd012);
	}

	/** Cria object a partir do queryResult */
	public void ormQueryCreate(IResultSetControl queryResult,int offset) throws Exception{
		// Columns are read by fixed offset from the base offset, in the same order as the
		// propriedades array: offset+0 is dd01id and offset+10 is dd01nv. Reordering either side
		// shifts every later value into the wrong field.
		dd01id = queryResult.getLong(offset + 0);
		dd01versao = queryResult.getInteger(offset + 1);
		// aa65, ab20 and aa30 check for null and leave the reference null when the column is empty.
		aa65 = queryResult.getLong(offset + 2) == null ? null : new Aa65(queryResult.getLong(offset + 2), true);
		dd01dti = queryResult.getDate(offset + 3);
		dd01dtf = queryResult.getDate(offset + 4);
		ab20 = queryResult.getLong(offset + 5) == null ? null : new Ab20(queryResult.getLong(offset + 5), true);
		dd01valor = queryResult.getDecimal(offset + 6);
		dd01aprov = queryResult.getInteger(offset + 7);
		aa30 = queryResult.getLong(offset + 8) == null ? null : new Aa30(queryResult.getLong(offset + 8), true);
		dd01du = queryResult.getString(offset + 9);
		dd01nv = queryResult.getInteger(offset + 10);

		// Campos Customizados
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom fields come after the 11 fixed columns. With a base offset of 5, the
				// first custom field is read at 16 and the third at 18.
				setCustomFieldValue(customFields[i].getNome(), queryResult.getObject(offset + 11 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/** Carregar dados Lazy do objeto */
	private void loadLazy()  {
		try {
			// The instance is fetched again by its own id and its state is copied into this one. A
			// missing row becomes a MultitecRuntimeException, and that is then wrapped once more
			// by the catch below.
			EntidadeMultitec obj = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (obj == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");

			// Atualiza o atual objeto com o do banco de dados
			ormDuplicarLazy(obj);

			// The lazy flag is cleared only after the copy succeeds. If loading fails, the object
			// stays lazy and the next getter tries again.
			this.isLazy = false; // Desativa o lazy
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}

	}

	/** Duplicar dados lazy do objeto */
	public void ormDuplicarLazy(EntidadeMultitec obj) {
		Dd01 objSrc = (Dd01) obj;

		this.dd01id = objSrc.dd01id;
		this.dd01versao = objSrc.dd01versao;
		this.aa65 = objSrc.aa65;
		this.dd01dti = objSrc.dd01dti;
		this.dd01dtf = objSrc.dd01dtf;
		this.ab20 = objSrc.ab20;
		this.dd01valor = objSrc.dd01valor;
		this.dd01aprov = objSrc.dd01aprov;
		this.aa30 = objSrc.aa30;
		this.dd01du = objSrc.dd01du;
		this.dd01nv = objSrc.dd01nv;
		// The child collections are shared with the loaded instance, not copied, so changes made
		// through either object show up in both.
		this.dd011s = objSrc.dd011s;
		this.dd012s = objSrc.dd012s;

		// Duplica campos Customizados
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), objSrc.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}

	}

	/** Obtém os valores das propriedades da classe percistente */
	public Object[] ormGetValores() {

		// The array length comes from ormGetPropriedades, so it includes custom fields. With 3
		// custom fields the array holds 14 slots.
		Object[] vet = new Object[this.ormGetPropriedades().length];

		vet[0] = getDd01id();
		vet[1] = getDd01versao();

		if (getAa65() == null) vet[2] = null;
		else vet[2] = getAa65().getValorId();

		if (getDd01dti() == null) vet[3] = null;
		else vet[3] = new java.sql.Date(getDd01dti().getTime());

		if (getDd01dtf() == null) vet[4] = null;
		else vet[4] = new java.sql.Date(getDd01dtf().getTime());

		if (getAb20() == null) vet[5] = null;
		else vet[5] = getAb20().getValorId();

		vet[6] = getDd01valor();
		vet[7] = getDd01aprov();

		if (getAa30() == null) vet[8] = null;
		else vet[8] = getAa30().getValorId();

		vet[9] = getDd01du();
		vet[10] = getDd01nv();

		// Campos Customizados - Pegar valores dos campos customizados
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom values go from index 11 onward, matching the order of getCustomFields.
				// This only fits the array when ormGetPropriedades returns the grouped list, which
				// happens exactly when custom fields exist.
				vet[11 + i] = getCustomFieldValue(customFields[i].getNome()); 
			}
		}

		return vet;
	}

	/** Retorna o nome do campo da chave primária */
	public String getCampoId(){
		return "dd01id";
	}

	/** Retorna valor da chave primária */
	public Long getValorId(){
		return dd01id;
	}

	/** Define o valor da chave primária */
	public void ormSetValorId(Long id){
		this.dd01id = id;
	}

	/** Nome do campo versão */
	public String ormGetCampoVersao(){
		return "dd01versao";
	}

	/** Define o valor de versão */
	public void ormSetValorVersao(int valor){
		// This goes through the setter, so a version change on a persisted record is reported as
		// change 2.
		this.setDd01versao(valor);
	}

	/** Retorna valor versão */
	public int ormGetValorVersao(){
		// This unboxes dd01versao directly. It does not trigger a lazy load, and it throws a
		// NullPointerException if the version is null.
		return dd01versao;
	}

	/** Propriedades do Objeto */
	public PropriedadeVO[] ormGetPropriedades(){
		// With custom fields present, the fixed properties are combined with them. Without custom
		// fields, the shared fixed array is returned as is.
		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades; 
	}

	/** Sequence */
	public String ormGetSequenceName(){
		return "dd_sequence";
	}

	/** Indice da PK na lista de Nome de Propriedades */
	public int ormGetIndexId(int indiceBase){
		return indiceBase + 0;
	}

	/** Cria objetos de relacionamento */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joins = new ArrayList<Relacionamento>(5);
		Method m = null;

		try {

			Relacionamento join = new Relacionamento();

			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("dd01empresa");
			join.setColunaParametro("aa65id");
			m = this.getClass().getMethod("setAa65", Aa65Base.class);
			join.setMetodo(m);
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab20");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("dd01cc");
			join.setColunaParametro("ab20id");
			m = this.getClass().getMethod("setAb20", Ab20Base.class);
			join.setMetodo(m);
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("aa30");
			join.setEntidadeDoParametro(new Aa30());
			join.setColunaObjeto("dd01dn");
			join.setColunaParametro("aa30id");
			m = this.getClass().getMethod("setAa30", Aa30Base.class);
			join.setMetodo(m);
			joins.add(join);

			// Parcelas Orçamentarias
			join = new Relacionamento();
			join.setJoinName("dd011s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Dd011());
			// For the cascade joins, this entity's dd01id is matched against the child's column.
			join.setColunaObjeto("dd01id");
			join.setColunaParametro("dd011orccc");
			// The method is looked up by the runtime class of the child entity. Renaming
			// addToDd011s or changing its parameter type makes this lookup fail, which surfaces as
			// a RuntimeException.
			m = this.getClass().getMethod("addToDd011s", join.getEntidadeDoParametro().getClass());
			join.setMetodo(m);
			joins.add(join);

			// Documentos do Orçamento
			join = new Relacionamento();
			join.setJoinName("dd012s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Dd012());
			join.setColunaObjeto("dd01id");
			join.setColunaParametro("dd012orc");
			m = this.getClass().getMethod("addToDd012s", join.getEntidadeDoParametro().getClass());
			join.setMetodo(m);
			joins.add(join);

		} catch(Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}

		// Retorna a lista não modificável
		return Collections.unmodifiableList(joins);
	}

	/** Retorna todos os relacionamentos do objeto para joins */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built once per instance and then reused. It cannot be modified.
		if (this.joins == null) this.joins = this.criaRelacionamentos();
		return this.joins;
	}

	/** Retorna as coleções de registros filhos já carregadas, para gravação em cascata */
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> joins = new ArrayList<>();
		// Collections that were never loaded are skipped, so cascade saving touches only children
		// that were actually accessed or added.
		if (!(dd011s instanceof EmptySet))
			joins.add((Collection)dd011s);
		if (!(dd012s instanceof EmptySet))
			joins.add((Collection)dd012s);
		return joins;
	}

	/** Retorna um relacionamento pelo nome */
	public Relacionamento ormGetRelacionamentoByName(String nome)throws Exception {
		if (this.joins == null) this.joins = this.criaRelacionamentos();
		for (Relacionamento rel:this.joins) {
			if (rel.getJoinName().equalsIgnoreCase(nome)) return rel;
		}
		return null;
	}

	/** Retorna os relacionamentos em cascata do objeto para joins */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) this.joins = this.criaRelacionamentos();
		List<Relacionamento> cascade = new ArrayList<>();
		for (Relacionamento join:this.joins) {
			if (join.isCascadeJoin()) cascade.add(join);
		}
		return cascade;
	}

	/** Método Equals */
	@Override
	public boolean equals(Object obj) {
		// Lazy
		if (isLazy()) loadLazy();

		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;

		// Any other instance of the same class counts as unequal, so only the same reference is
		// equal. This is consistent with using the identity hashCode from the superclass.
		return false;
	}

	/** Método Hashcode */
	@Override
	public int hashCode() {
		// Lazy
		if (isLazy()) loadLazy();

		return super.hashCode();
	}

	/** Obtém os dados do objeto */
	public String toString(){

		// Lazy
		if (isLazy()) loadLazy();

		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] vet = ormGetValores();
		// This loop walks only the 11 fixed properties, so toString never shows custom fields even
		// though ormGetValores returns them.
		for (PropriedadeVO p: propriedades) {
			if (i != 0) sb.append(";");
			sb.append(p.getNome()).append("=");
			sb.append(vet[i]);
			i++;
		}
		return sb.toString();
	}

	/** Validar Objeto */
	public void validar() throws ValidacaoCadastroException {
	}

}
