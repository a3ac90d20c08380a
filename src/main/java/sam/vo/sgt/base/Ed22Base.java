/*
 * Maps one seven-column database record onto a lazily loadable entity built on EntidadeMultitec. A
 * record is filled in one of two ways. ormQueryCreate reads a result-set row in the column order
 * of propriedades. Alternatively, an instance created lazy with only its id is completed on first
 * access: loadLazy fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. Setters report changed properties by position to informeAlteracao, and
 * ormGetValores returns values in the same order as ormGetPropriedades, with custom fields after
 * the base columns. No relationships are declared for this entity.
 */
package sam.vo.sgt.base;

import java.sql.Types;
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
import sam.vo.sgt.Ed22;

public abstract class Ed22Base extends EntidadeMultitec {

	/**
	 * Primary key; its getter and setter never trigger a lazy load, so the id stays readable on an
	 * unloaded stub.
	 */
	protected Long ed22id;
	protected Integer ed22versao;
	protected Long ed22empresa;
	protected Integer ed22tipo;
	protected Long ed22cst;
	protected String ed22du;
	protected Integer ed22nv;
	
	/**
	 * With isLazy true only the id is known, and the first call to any other getter or setter
	 * loads the remaining fields from the database.
	 */
	public Ed22Base(Long ed22id, boolean isLazy) {
		super(isLazy);
		this.ed22id = ed22id;
		// New instances start at version 1; this is the column named by ormGetCampoVersao.
		this.ed22versao = 1;
	}
	
	public Long getEd22id(){
		return this.ed22id;
	}
	public void setEd22id( Long ed22id ){
		this.ed22id = ed22id;
	}
	public Integer getEd22versao(){
		if(this.isLazy()) this.loadLazy();
		return this.ed22versao;
	}
	public void setEd22versao( Integer ed22versao ){
		// Loading first makes the comparison below run against the stored value rather than an
		// unloaded null.
		if(this.isLazy()) this.loadLazy();
		// Changes are reported only once the record has an id. The number is the property's
		// 1-based position in propriedades: ed22versao is second, so 2.
		if(this.getValorId()!=null && !this.isEquals(this.ed22versao, ed22versao))
			this.informeAlteracao(2);
		this.ed22versao = ed22versao;
	}
	public Long getEd22empresa(){
		if(this.isLazy()) this.loadLazy();
		return this.ed22empresa;
	}
	public void setEd22empresa( Long ed22empresa ){
		if(this.isLazy()) this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ed22empresa, ed22empresa))
			this.informeAlteracao(3);
		this.ed22empresa = ed22empresa;
	}
	public Integer getEd22tipo(){
		if(this.isLazy()) this.loadLazy();
		return this.ed22tipo;
	}
	public void setEd22tipo( Integer ed22tipo ){
		if(this.isLazy()) this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ed22tipo, ed22tipo))
			this.informeAlteracao(4);
		this.ed22tipo = ed22tipo;
	}
	public Long getEd22cst(){
		if(this.isLazy()) this.loadLazy();
		return this.ed22cst;
	}
	public void setEd22cst( Long ed22cst ){
		if(this.isLazy()) this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ed22cst, ed22cst))
			this.informeAlteracao(5);
		this.ed22cst = ed22cst;
	}
	public String getEd22du(){
		if(this.isLazy()) this.loadLazy();
		return this.ed22du;
	}
	public void setEd22du( String ed22du ){
		if(this.isLazy()) this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ed22du, ed22du))
			this.informeAlteracao(6);
		this.ed22du = ed22du;
	}
	public Integer getEd22nv(){
		if(this.isLazy()) this.loadLazy();
		return this.ed22nv;
	}
	public void setEd22nv( Integer ed22nv ){
		if(this.isLazy()) this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ed22nv, ed22nv))
			this.informeAlteracao(7);
		this.ed22nv = ed22nv;
	}

	/**
	 * No checks are made here, so every record passes validation at this level.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {}	
	
	@Override
	public void ormQueryCreate(IResultSetControl reader, int offset) throws Exception {
		// Columns are read by position from offset, so the query must list them in propriedades
		// order; with offset 3, ed22id is column 3 and ed22nv column 9.
		this.ed22id = reader.getLong(0+offset);
		this.ed22versao = reader.getInteger(1+offset);
		this.ed22empresa = reader.getLong(2+offset);
		this.ed22tipo = reader.getInteger(3+offset);
		this.ed22cst = reader.getLong(4+offset);
		this.ed22du = reader.getString(5+offset);
		this.ed22nv = reader.getInteger(6+offset);
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields!=null){
			for(int i=0;i<customFields.length;i++){
				// Custom fields follow the seven base columns, so custom field i is read from
				// column 7+offset+i.
				this.setCustomFieldValue(customFields[i].getNome(), reader.getObject(7+offset+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	private void loadLazy(){
		try {
			// A missing record raises MultitecRuntimeException, which the catch below wraps again
			// with a general message.
			final EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(instancia==null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			this.ormDuplicarLazy(instancia);
			// The flag is cleared only after the copy succeeds; if copying throws, the entity
			// stays lazy and the next access tries again.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// Fields are assigned directly rather than through setters, so copying the loaded values
		// reports no changes.
		final Ed22 entidadeInstanciada = (Ed22)entidade;
		this.ed22id = entidadeInstanciada.ed22id;
		this.ed22versao = entidadeInstanciada.ed22versao;
		this.ed22empresa = entidadeInstanciada.ed22empresa;
		this.ed22tipo = entidadeInstanciada.ed22tipo;
		this.ed22cst = entidadeInstanciada.ed22cst;
		this.ed22du = entidadeInstanciada.ed22du;
		this.ed22nv = entidadeInstanciada.ed22nv;
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields!=null){
			for(int i=0;i<customFields.length;i++){
				this.setCustomFieldValue(customFields[i].getNome(), entidadeInstanciada.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}
	
	@Override
	public Object[] ormGetValores(){
		// Sized from ormGetPropriedades so there is room for custom field values after the seven
		// base values.
		final Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEd22id();
		valores[1] = this.getEd22versao();
		valores[2] = this.getEd22empresa();
		valores[3] = this.getEd22tipo();
		valores[4] = this.getEd22cst();
		valores[5] = this.getEd22du();
		valores[6] = this.getEd22nv();
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields!=null){
			for(int i=0;i<customFields.length;i++){
				valores[7+i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}
	
	/**
	 * Column names and JDBC types in the order shared by ormQueryCreate, ormGetValores and
	 * toString.
	 */
	PropriedadeVO[] propriedades = {
	 new PropriedadeVO("ed22id",Types.BIGINT),
	 new PropriedadeVO("ed22versao",Types.INTEGER),
	 new PropriedadeVO("ed22empresa",Types.BIGINT),
	 new PropriedadeVO("ed22tipo",Types.INTEGER),
	 new PropriedadeVO("ed22cst",Types.BIGINT),
	 new PropriedadeVO("ed22du",Types.VARCHAR),
	 new PropriedadeVO("ed22nv",Types.INTEGER),
	};

	@Override
	public String getCampoId(){
		return "ed22id";
	}

	@Override
	public Long getValorId() {
		return this.ed22id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ed22id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ed22versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		this.setEd22versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return this.ed22versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, criaPropriedadesAgrupadas supplies the combined list;
		// otherwise the base array is returned as is.
		if(super.getCustomFields(this.getClass())!=null){
			return this.criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		// Ids come from ed_sequence, the same sequence name Ed251Base returns.
		return "ed_sequence";
	}

	/**
	 * Built on first use by criaRelacionamentos and then reused; for this entity it is an empty
	 * unmodifiable list.
	 */
	private List<Relacionamento> joins;
	
	@Override
	public int ormGetIndexId(int idx){
		return 0 + idx;
	}
	
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<Relacionamento>(0);
		try {
			return Collections.unmodifiableList(lista);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null) joins = this.criaRelacionamentos();
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if(joins==null) joins = this.criaRelacionamentos();
		for (Relacionamento join : this.joins) {
			// Join names match without regard to case.
			if( join.getJoinName().equalsIgnoreCase( name ) ){
				return join;
			}
		}
		return null; //join não encontrado
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null) joins = this.criaRelacionamentos();
		// A new list is built on every call, so callers may modify it without touching the cached
		// joins.
		final List<Relacionamento> cascatas = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins) {
			if( join.isCascadeJoin() ){
				cascatas.add(join);
			}
		}
		return cascatas;
	}

	@Override
	public boolean equals(final Object o){
		// Comparing or hashing a lazy stub loads the full record from the database first.
		if(this.isLazy()) this.loadLazy();
		if (this == o) return true;
		if (null == o) return false;
		if (this.getClass() != o.getClass()) return false;
		return false;
	}
	
	@Override
	public int hashCode() {
		if(this.isLazy()) this.loadLazy();
		return super.hashCode();
	}

	@Override
	public String toString(){
		if(this.isLazy()) this.loadLazy();
		final StringBuilder builder = new StringBuilder();
		final Object[] valores = this.ormGetValores();
		int i = 0;
		// Only the base propriedades are walked, so custom field values are left out; output looks
		// like ed22id=5;ed22versao=1;ed22empresa=2 and so on.
		for (PropriedadeVO p : propriedades) {
			if(i!=0) builder.append(";");
			builder.append(p.getNome()).append("=").append(valores[i]); i++;
		}
		return builder.toString();
	}
}
