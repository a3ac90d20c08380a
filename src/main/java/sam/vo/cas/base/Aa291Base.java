/*
 * Maps one database record of nineteen columns onto typed fields, with lazy loading, per-field
 * change tracking and three relationships: a parent Aa29, an optional Aa55 and a cascaded set of
 * Aa2911 children. A lazy instance holds only its id until a getter, setter, equals, hashCode or
 * toString runs loadLazy, which fetches the full record and copies it in through ormDuplicarLazy.
 * ormQueryCreate reads columns by offset and ormGetValores writes values in the same order as the
 * propriedades array, with custom fields appended after the fixed columns. Relationship
 * descriptors are built once per instance and cached in joins.
 */
package sam.vo.cas.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.cadastro.Aa29;
import sam.vo.cadastro.Aa291;
import sam.vo.cadastro.Aa2911;
import sam.vo.cadastro.Aa55;

public abstract class Aa291Base extends EntidadeMultitec {

	/**
	 * Array order is the column contract: index i here is offset i in ormQueryCreate and slot i in
	 * ormGetValores, so reordering one without the others misaligns data. Column aa291tarefa
	 * stores the Aa29 id and aa291amostragem stores the Aa55 id; custom fields follow from index
	 * 19.
	 */
	PropriedadeVO[] propriedades = {
														new PropriedadeVO("aa291id", java.sql.Types.BIGINT), 
														new PropriedadeVO("aa291versao", java.sql.Types.INTEGER), 
														new PropriedadeVO("aa291tarefa", java.sql.Types.BIGINT), 
														new PropriedadeVO("aa291ordem", java.sql.Types.INTEGER), 
														new PropriedadeVO("aa291nome", java.sql.Types.VARCHAR), 
														new PropriedadeVO("aa291tipo", java.sql.Types.VARCHAR), 
														new PropriedadeVO("aa291tamanho", java.sql.Types.DOUBLE), 
														new PropriedadeVO("aa291requerido", java.sql.Types.INTEGER), 
														new PropriedadeVO("aa291label", java.sql.Types.VARCHAR), 
														new PropriedadeVO("aa291tpval", java.sql.Types.INTEGER), 
														new PropriedadeVO("aa291tipomsg", java.sql.Types.INTEGER), 
														new PropriedadeVO("aa291vi", java.sql.Types.VARCHAR), 
														new PropriedadeVO("aa291vf", java.sql.Types.VARCHAR), 
														new PropriedadeVO("aa291acao", java.sql.Types.VARCHAR), 
														new PropriedadeVO("aa291arqext", java.sql.Types.VARCHAR), 
														new PropriedadeVO("aa291proc", java.sql.Types.VARCHAR), 
														new PropriedadeVO("aa291default", java.sql.Types.VARCHAR), 
														new PropriedadeVO("aa291desabilitado", java.sql.Types.INTEGER), 
														new PropriedadeVO("aa291amostragem", java.sql.Types.BIGINT)			};

	protected Long aa291id;
	protected Integer aa291versao;
	/**
	 * Held as an entity but persisted only as its id, through column aa291tarefa.
	 */
	protected Aa29 aa29;
	protected Integer aa291ordem;
	protected String aa291nome;
	protected String aa291tipo;
	protected Decimal aa291tamanho;
	protected Integer aa291requerido;
	protected String aa291label;
	protected Integer aa291tpval;
	protected Integer aa291tipomsg;
	protected String aa291vi;
	protected String aa291vf;
	protected String aa291acao;
	protected String aa291arqext;
	protected String aa291proc;
	protected String aa291default;
	protected Integer aa291desabilitado;
	protected Aa55 aa55;
	/**
	 * Starts as an EmptySet placeholder meaning "not yet loaded"; getAa2911s and addToAa2911s
	 * replace it on first use, and ormGetRegistrosCascade skips it.
	 */
	protected Set<Aa2911> aa2911s;

	/**
	 * New instances start at version 1 and with the child set unloaded.
	 */
	public Aa291Base(Long id, boolean lazy) {
		super(lazy);
		this.aa291id = id;
		this.aa291versao = 1;
		aa2911s = new EmptySet<Aa2911>();
	}

	public Long getAa291id(){
		return this.aa291id;
	}
	public void setAa291id(Long id){
		this.aa291id = id;
	}

	public Integer getAa291versao(){
		// Each getter except getAa291id triggers the lazy load first, so reading any other field
		// of a lazy stub can hit the database.
		if(isLazy()) loadLazy();
		return this.aa291versao;
	}
	public void setAa291versao(Integer versao){
		if(isLazy()) loadLazy();
		// A change is reported only once the record has an id and the value actually differs. The
		// number passed is the property's index in propriedades plus one: aa291versao sits at
		// index 1 and passes 2, aa29 at index 2 passes 3.
		if(getValorId() != null && !isEquals(this.aa291versao, versao)) informeAlteracao(2);
		this.aa291versao = versao;
	}

	public Aa29 getAa29(){
		if(isLazy()) loadLazy();
		return this.aa29;
	}
	/**
	 * Takes the base type and casts, so the reflective lookup of setAa29 with Aa29Base.class in
	 * criaRelacionamentos finds this method.
	 */
	public void setAa29(Aa29Base aa29){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa29, aa29)) informeAlteracao(3);
		this.aa29 = (Aa29)aa29;
	}

	public Integer getAa291ordem(){
		if(isLazy()) loadLazy();
		return this.aa291ordem;
	}
	public void setAa291ordem(Integer ordem){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291ordem, ordem)) informeAlteracao(4);
		this.aa291ordem = ordem;
	}

	public String getAa291nome(){
		if(isLazy()) loadLazy();
		return this.aa291nome;
	}
	public void setAa291nome(String nome){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291nome, nome)) informeAlteracao(5);
		this.aa291nome = nome;
	}

	public String getAa291tipo(){
		if(isLazy()) loadLazy();
		return this.aa291tipo;
	}
	public void setAa291tipo(String tipo){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291tipo, tipo)) informeAlteracao(6);
		this.aa291tipo = tipo;
	}

	public Decimal getAa291tamanho(){
		if(isLazy()) loadLazy();
		return this.aa291tamanho;
	}
	public void setAa291tamanho(Decimal tamanho){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291tamanho, tamanho)) informeAlteracao(7);
		this.aa291tamanho = tamanho;
	}

	public Integer getAa291requerido(){
		if(isLazy()) loadLazy();
		return this.aa291requerido;
	}
	public void setAa291requerido(Integer requerido){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291requerido, requerido)) informeAlteracao(8);
		this.aa291requerido = requerido;
	}

	public String getAa291label(){
		if(isLazy()) loadLazy();
		return this.aa291label;
	}
	public void setAa291label(String label){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291label, label)) informeAlteracao(9);
		this.aa291label = label;
	}

	public Integer getAa291tpval(){
		if(isLazy()) loadLazy();
		return this.aa291tpval;
	}
	public void setAa291tpval(Integer tpval){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291tpval, tpval)) informeAlteracao(10);
		this.aa291tpval = tpval;
	}

	public Integer getAa291tipomsg(){
		if(isLazy()) loadLazy();
		return this.aa291tipomsg;
	}
	public void setAa291tipomsg(Integer aa291tipomsg){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291tipomsg, aa291tipomsg)) informeAlteracao(11);
		this.aa291tipomsg = aa291tipomsg;
	}

	public String getAa291vi(){
		if(isLazy()) loadLazy();
		return this.aa291vi;
	}
	public void setAa291vi(String vi){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291vi, vi)) informeAlteracao(12);
		this.aa291vi = vi;
	}

	public String getAa291vf(){
		if(isLazy()) loadLazy();
		return this.aa291vf;
	}
	public void setAa291vf(String vf){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291vf, vf)) informeAlteracao(13);
		this.aa291vf = vf;
	}

	public String getAa291acao(){
		if(isLazy()) loadLazy();
		return this.aa291acao;
	}
	public void setAa291acao(String acao){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291acao, acao)) informeAlteracao(14);
		this.aa291acao = acao;
	}

	public String getAa291arqext(){
		if(isLazy()) loadLazy();
		return this.aa291arqext;
	}
	public void setAa291arqext(String arqext){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291arqext, arqext)) informeAlteracao(15);
		this.aa291arqext = arqext;
	}

	public String getAa291proc(){
		if(isLazy()) loadLazy();
		return this.aa291proc;
	}
	public void setAa291proc(String proc){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291proc, proc)) informeAlteracao(16);
		this.aa291proc = proc;
	}

	public String getAa291default(){
		if(isLazy()) loadLazy();
		return this.aa291default;
	}
	public void setAa291default(String aa291default){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291default, aa291default)) informeAlteracao(17);
		this.aa291default = aa291default;
	}

	public Integer getAa291desabilitado(){
		if(isLazy()) loadLazy();
		return this.aa291desabilitado;
	}
	public void setAa291desabilitado(Integer aa291desabilitado){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa291desabilitado, aa291desabilitado)) informeAlteracao(18);
		this.aa291desabilitado = aa291desabilitado;
	}

	public Aa55 getAa55(){
		if(isLazy()) loadLazy();
		return this.aa55;
	}
	public void setAa55(Aa55Base aa55){
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.aa55, aa55)) informeAlteracao(19);
		this.aa55 = (Aa55)aa55;
	}

	/**
	 * Replaces the placeholder with a set loaded through the DAO, matching children by their
	 * aa2911campo column; later calls return that same set.
	 */
	public Set<Aa2911> getAa2911s(){
		if(isLazy()) loadLazy();
		if(aa2911s instanceof EmptySet)
			aa2911s = new EntidadeMultitecDAO().getSetLazy(this, "aa2911campo", Aa2911.class);
		return aa2911s;
	}
	public void setAa2911s(Set<Aa2911> aa2911s){
		// Assigns directly, with no lazy load and no change report.
		this.aa2911s = aa2911s;
	}
	/**
	 * A null child is ignored. If the set is still the placeholder, during lazy loading
	 * (inLoadLazy) a fresh empty PersistSet is used so no query runs; otherwise the existing
	 * children are loaded first so the new one is added alongside them.
	 */
	public void addToAa2911s(Aa2911 instancia){
		if(instancia == null) 
			return;
		if(isLazy()) loadLazy();
		if(this.aa2911s == null)
			this.aa2911s = new PersistSet<Aa2911>(Aa2911.class);
		if(this.aa2911s instanceof EmptySet){
			if(inLoadLazy)
				this.aa2911s = new PersistSet<Aa2911>(Aa2911.class);
			else
				this.aa2911s = new EntidadeMultitecDAO().getSetLazy(this, "aa2911campo", Aa2911.class);
		}
		// Links the child back to this parent before it joins the set.
		instancia.setAa291(this);
		this.aa2911s.add(instancia);
	}

	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int myIndex) throws Exception{
		this.aa291id  = resultSet.getLong(myIndex + 0);
		this.aa291versao  = resultSet.getInteger(myIndex + 1);
		this.aa29  = new Aa29(resultSet.getLong(myIndex + 2), true);
		this.aa291ordem  = resultSet.getInteger(myIndex + 3);
		this.aa291nome  = resultSet.getString(myIndex + 4);
		this.aa291tipo  = resultSet.getString(myIndex + 5);
		this.aa291tamanho  = resultSet.getDecimal(myIndex + 6);
		this.aa291requerido  = resultSet.getInteger(myIndex + 7);
		this.aa291label  = resultSet.getString(myIndex + 8);
		this.aa291tpval  = resultSet.getInteger(myIndex + 9);
		this.aa291tipomsg  = resultSet.getInteger(myIndex + 10);
		this.aa291vi  = resultSet.getString(myIndex + 11);
		this.aa291vf  = resultSet.getString(myIndex + 12);
		this.aa291acao  = resultSet.getString(myIndex + 13);
		this.aa291arqext  = resultSet.getString(myIndex + 14);
		this.aa291proc  = resultSet.getString(myIndex + 15);
		this.aa291default  = resultSet.getString(myIndex + 16);
		this.aa291desabilitado  = resultSet.getInteger(myIndex + 17);
		this.aa55  = resultSet.getLong(myIndex + 18) == null? null : new Aa55(resultSet.getLong(myIndex + 18), true);
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null)
			for(int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), resultSet.getObject(myIndex + 19 + i, MultiSQLType.NO_TYPED), false);
	}

	/**
	 * Fetches the complete record by class and id and copies it into this instance; isLazy is
	 * cleared only after the copy succeeds. The not-found exception is also caught and rewrapped,
	 * so callers see "Erro ao carregar registro Lazy." with the not-found message as its cause.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitec resultado = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if(resultado == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(resultado);
			this.isLazy = false;
		}catch(Exception ex){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec resultado){
		Aa291 instancia = (Aa291)resultado;
		this.aa291id  = instancia.aa291id;
		this.aa291versao  = instancia.aa291versao;
		this.aa29  = instancia.aa29;
		this.aa291ordem  = instancia.aa291ordem;
		this.aa291nome  = instancia.aa291nome;
		this.aa291tipo  = instancia.aa291tipo;
		this.aa291tamanho  = instancia.aa291tamanho;
		this.aa291requerido  = instancia.aa291requerido;
		this.aa291label  = instancia.aa291label;
		this.aa291tpval  = instancia.aa291tpval;
		this.aa291tipomsg  = instancia.aa291tipomsg;
		this.aa291vi  = instancia.aa291vi;
		this.aa291vf  = instancia.aa291vf;
		this.aa291acao  = instancia.aa291acao;
		this.aa291arqext  = instancia.aa291arqext;
		this.aa291proc  = instancia.aa291proc;
		this.aa291default  = instancia.aa291default;
		this.aa291desabilitado  = instancia.aa291desabilitado;
		this.aa55  = instancia.aa55;
		this.aa2911s  = instancia.aa2911s;
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null)
			for(int i = 0; i < customFields.length; i++)
				setCustomFieldValue(customFields[i].getNome(), instancia.getCustomFieldValue(customFields[i].getNome()), false);
	}

	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = getAa291id(); 
		valores[1] = getAa291versao(); 
		valores[2] = getAa29() == null? null : getAa29().getValorId(); 
		valores[3] = getAa291ordem(); 
		valores[4] = getAa291nome(); 
		valores[5] = getAa291tipo(); 
		valores[6] = getAa291tamanho(); 
		valores[7] = getAa291requerido(); 
		valores[8] = getAa291label(); 
		valores[9] = getAa291tpval(); 
		valores[10] = getAa291tipomsg(); 
		valores[11] = getAa291vi(); 
		valores[12] = getAa291vf(); 
		valores[13] = getAa291acao(); 
		valores[14] = getAa291arqext(); 
		valores[15] = getAa291proc(); 
		valores[16] = getAa291default(); 
		valores[17] = getAa291desabilitado(); 
		valores[18] = getAa55() == null? null : getAa55().getValorId(); 
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if(customFields != null)
			for(int i = 0; i < customFields.length; i++)
				valores[ 19 + i ] = getCustomFieldValue(customFields[i].getNome());
		return valores;
	}

	@Override
	public String getCampoId() {
		return "aa291id";
	}
	@Override
	public Long getValorId() {
		return this.aa291id;
	}
	@Override
	public void ormSetValorId(Long id) {
		this.aa291id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa291versao";
	}
	/**
	 * Goes through the setter, so a version change on a saved record is reported like any field
	 * change.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		this.setAa291versao(versao);
	}
	@Override
	public int ormGetValorVersao() {
		// Unboxes the field, so a null version raises NullPointerException here.
		return this.aa291versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Without custom fields the shared base array is returned as is; with them a grouped array
		// built from it is returned.
		if(super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int columnIndex) {
		// Id column offset equals the given index because the id is the first column.
		return 0 + columnIndex;
	}

	/**
	 * Builds three descriptors, each pairing a column on this record (colunaObjeto) with a column
	 * on the related entity (colunaParametro) and the method used to attach the loaded entity.
	 * Only the Aa2911 link is marked cascade. A failed reflective lookup becomes a
	 * RuntimeException, and the result is unmodifiable.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(3);
		try{
			Relacionamento param = new Relacionamento();
			{
				Relacionamento rel = new Relacionamento();
				rel.setJoinName("aa29");
				rel.setEntidadeDoParametro(new Aa29());
				rel.setColunaObjeto("aa291tarefa");
				rel.setColunaParametro("aa29id");
				rel.setMetodo(this.getClass().getMethod("setAa29", new Class[]{Aa29Base.class}));
				relacionamentos.add(rel);
			}
			{
				Relacionamento rel = new Relacionamento();
				rel.setJoinName("aa55");
				rel.setEntidadeDoParametro(new Aa55());
				rel.setColunaObjeto("aa291amostragem");
				rel.setColunaParametro("aa55id");
				rel.setMetodo(this.getClass().getMethod("setAa55", new Class[]{Aa55Base.class}));
				relacionamentos.add(rel);
			}
			{
				Relacionamento rel = new Relacionamento();
				rel.setJoinName("aa2911s");
				rel.setCascadeJoin(true);
				rel.setEntidadeDoParametro(new Aa2911());
				rel.setColunaObjeto("aa291id");
				rel.setColunaParametro("aa2911campo");
				// The parameter type is the runtime class of the new Aa2911, so the lookup matches
				// addToAa2911s(Aa2911).
				rel.setMetodo(this.getClass().getMethod("addToAa2911s", new Class[]{rel.getEntidadeDoParametro().getClass()}));
				relacionamentos.add(rel);
			}
			return Collections.unmodifiableList(relacionamentos);
		}catch(Exception ex){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	/**
	 * Cached per instance and filled on first use by ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade.
	 */
	private List<Relacionamento> joins;
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade(){
		List<Collection> list = new ArrayList<Collection>();
		if(!(aa2911s instanceof EmptySet))
			list.add(aa2911s);
		return list;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
		if(joins == null)
			joins = criaRelacionamentos();
		for(Relacionamento rel : joins)
			if(rel.getJoinName().equalsIgnoreCase(joinName))
				return rel;
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(this.joins == null)
			this.joins = this.criaRelacionamentos();
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for(Relacionamento rel : this.joins)
			if(rel.isCascadeJoin())
				rels.add(rel);
		return rels;
	}

	@Override
	public boolean equals(Object obj) {
		if(this.isLazy())
			loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Aa291 other = (Aa291) obj;
		if (aa29 == null) {
			if (other.getAa29() != null)
				return false;
		} else if (other.getAa29() == null)
			return false;
		else if (aa29.getValorId() == null) {
			if (other.getAa29().getValorId() != null)
				return false;
		} else if (!aa29.getValorId().equals(other.getAa29().getValorId()))
			return false;
		if (aa291nome == null) {
			if (other.getAa291nome() != null)
				return false;
		} else if (!aa291nome.equals(other.getAa291nome()))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		if(this.isLazy())
			loadLazy();
		final StringBuffer buffer = new StringBuffer("");
		buffer.append(((aa29 == null) || (aa29.getValorId() == null))? "" : aa29.getValorId());
		buffer.append((aa291nome == null)? "" : aa291nome);
		return buffer.toString().hashCode();
	}

	@Override
	public String toString() {
		if(this.isLazy())
			loadLazy();
		int i = 0;
		StringBuilder str = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO vo : propriedades){
			if(i != 0)
				str.append(";");
			str.append(vo.getNome()).
			append("=").append(valores[i]);
			i++;
		}
		return str.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException{
	}
}
