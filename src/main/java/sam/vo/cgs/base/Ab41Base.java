/*
 * Maps one row of eight columns, plus any custom fields, onto an abstract entity that the
 * EntidadeMultitec layer reads, writes and joins. Rows come in through ormQueryCreate and go out
 * through ormGetValores, both following the column order of propriedades, with custom fields after
 * the last fixed column. A lazy instance holds only its id until a getter, setter, equals,
 * hashCode or toString calls loadLazy, which fetches the record through EntidadeMultitecDAO and
 * copies it in.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab41;

public abstract class Ab41Base extends EntidadeMultitec {
	/**
	 * Column names and SQL types in the order that ormQueryCreate offsets and ormGetValores slots
	 * both rely on; reordering one without the others breaks reads and writes.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { 
			new PropriedadeVO("ab41id",Types.BIGINT), 
			new PropriedadeVO("ab41versao",Types.INTEGER), 
			new PropriedadeVO("ab41empresa",Types.BIGINT), 
			new PropriedadeVO("ab41codigo",Types.VARCHAR), 
			new PropriedadeVO("ab41nome",Types.VARCHAR), 
			new PropriedadeVO("ab41di",Types.DATE), 
			new PropriedadeVO("ab41du",Types.VARCHAR), 
			new PropriedadeVO("ab41nv",Types.INTEGER) 
			
	};

	private List<Relacionamento> joins;
	protected Long ab41id;
	protected Integer ab41versao;
	protected Aa65 aa65;
	protected String ab41codigo;
	protected String ab41nome;
	protected Date ab41di;
	protected String ab41du;
	protected Integer ab41nv;
	
	/**
	 * Starts at version 1; with lazy true only the id is kept until loadLazy fills the rest.
	 */
	public Ab41Base(Long ab41id, boolean lazy) {
		super(lazy);		
		this.ab41id = ab41id;
		this.ab41versao = 1;
	}

	/**
	 * Does not load, since loadLazy itself needs the id to find the record.
	 */
	public Long getAb41id(){
		return ab41id;
	}
	
	public void setAb41id(Long ab41id){
		this.ab41id = ab41id;
	}
	
	public Integer getAb41versao(){
		if(isLazy()) loadLazy();
		return ab41versao;
	}
	
	/**
	 * Loading first makes the comparison use the stored value, not an unloaded null; a change is
	 * reported only when the record already has an id and the value differs, and the number passed
	 * is one more than the property's position in propriedades (version sits at 1, so 2).
	 */
	public void setAb41versao(Integer ab41versao){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab41versao, ab41versao)) informeAlteracao(2);
		this.ab41versao = ab41versao;
	}
	
	public Aa65 getAa65(){
		if(isLazy()) loadLazy();
		return aa65;
	}
	
	public void setAa65(Aa65Base aa65){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.aa65, aa65)) informeAlteracao(3);
		this.aa65 = (Aa65)aa65;
	}
	
	public String getAb41codigo(){
		if(isLazy()) loadLazy();
		return ab41codigo;
	}
	
	public void setAb41codigo(String ab41codigo){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab41codigo, ab41codigo)) informeAlteracao(4);
		this.ab41codigo = ab41codigo;
	}
	
	public String getAb41nome(){
		if(isLazy()) loadLazy();
		return ab41nome;
	}
	
	public void setAb41nome(String ab41nome){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab41nome, ab41nome)) informeAlteracao(5);
		this.ab41nome = ab41nome;
	}
	
	public Date getAb41di(){
		if(isLazy()) loadLazy();
		return ab41di;
	}
	
	public void setAb41di(Date ab41di){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab41di, ab41di)) informeAlteracao(6);
		this.ab41di = ab41di;
	}
	
	public String getAb41du(){
		if(isLazy()) loadLazy();
		return ab41du;
	}
	
	public void setAb41du(String ab41du){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab41du, ab41du)) informeAlteracao(7);
		this.ab41du = ab41du;
	}
	
	public Integer getAb41nv(){
		if(isLazy()) loadLazy();
		return ab41nv;
	}
	
	public void setAb41nv(Integer ab41nv){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab41nv, ab41nv)) informeAlteracao(8);
		this.ab41nv = ab41nv;
	}
	
	/**
	 * Fixed columns occupy i to i+7 and custom field c is read from i+8+c; with i=1 the id is
	 * column 1, ab41nv column 8 and the first custom field column 9.
	 */
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
		ab41id = rs.getLong(i+0);		
		ab41versao = rs.getInteger(i+1);		
		// Only the id is known here, so the Aa65 is built lazy and loads its own data on first
		// access.
		aa65 = new Aa65(rs.getLong(i+2), true);
		ab41codigo = rs.getString(i+3);
		ab41nome = rs.getString(i+4);
		ab41di = rs.getDate(i+5);
		ab41du = rs.getString(i+6);
		ab41nv = rs.getInteger(i+7);		
		//Recupera campos personalizados
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if(custom!=null){
			for(int c=0 ; c < custom.length ; c++){
				setCustomFieldValue(custom[c].getNome(), rs.getObject((i + 8 + c), MultiSQLType.NO_TYPED), false);	
			}
		}
	}
	
	/**
	 * Any failure, a missing record included, is rethrown wrapped in MultitecRuntimeException; the
	 * flag is cleared only after the copy, so a failed load leaves the instance lazy and the next
	 * access tries again.
	 */
	private void loadLazy(){
		try {
			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(), getValorId());
			if(entidade==null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ this.getClass().getSimpleName() +" Id: "+ getValorId()+"");			
			ormDuplicarLazy(entidade);
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}		
	}

	/**
	 * Copies references from a fully loaded instance, which must be an Ab41 or the cast throws;
	 * custom field values are copied by name.
	 */
	public void ormDuplicarLazy(EntidadeMultitec outraEntidade){
		Ab41 outro = (Ab41)outraEntidade;
		this.ab41id = outro.ab41id;
		this.ab41versao = outro.ab41versao;
		this.aa65 = outro.aa65;
		this.ab41codigo = outro.ab41codigo;
		this.ab41nome = outro.ab41nome;
		this.ab41di = outro.ab41di;
		this.ab41du = outro.ab41du;
		this.ab41nv = outro.ab41nv;
		
		//Recupera campos personalizados
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if(custom!=null){
			for(int c=0 ; c < custom.length ; c++){
				setCustomFieldValue(custom[c].getNome(), outro.getCustomFieldValue(custom[c].getNome()), false);	
			}
		}
	}
	
	/**
	 * Fills the write array in propriedades order, writing the Aa65 as its id and the date as
	 * java.sql.Date; the getters load a lazy instance first.
	 */
	public Object[] ormGetValores(){
		Object[] valores = new Object[ormGetPropriedades().length]; 
		valores[0] = getAb41id();
		valores[1] = getAb41versao();
		valores[2] = getAa65()==null?null:getAa65().getValorId();
		valores[3] = getAb41codigo();
		valores[4] = getAb41nome();
		valores[5] = getAb41di()==null?null:new java.sql.Date(getAb41di().getTime());
		valores[6] = getAb41du();
		valores[7] = getAb41nv();
		
		//Recupera campos personalizados
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if(custom!=null){
			for(int c=0 ; c < custom.length ; c++){
				valores[8 + c] = getCustomFieldValue(custom[c].getNome());	
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "ab41id";
	}

	@Override
	public Long getValorId() {
		return ab41id;
	}

	@Override
	public void ormSetValorId(Long ab41id) {
		this.ab41id = ab41id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab41versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		setAb41versao(versao);		
	}

	/**
	 * Unboxes the field, so the version must not be null here.
	 */
	@Override
	public int ormGetValorVersao() {
		return ab41versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		//Verifica se possui campos personalizados
		if(super.getCustomFields(this.getClass())!=null){
			return criaPropriedadesAgrupadas(this.propriedades);
		}else{
			return this.propriedades;
		}
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
		return;
	}
	
	@Override
	public String ormGetSequenceName(){
		return "ab_sequence";
	}
	
	/**
	 * The id sits at offset 0 of the row, as ormQueryCreate reads ab41id at i+0.
	 */
	@Override
	public int ormGetIndexId(int i) {
		return 0 + i;
	}
	
	/**
	 * Describes the single join: ab41empresa of this row matches aa65id of Aa65, and the loaded
	 * Aa65 is passed to setAa65, found by reflection; a reflection failure becomes a
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> rels = new ArrayList<Relacionamento>(1);
		Relacionamento rel;
		try {
			rel = new Relacionamento();
			
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("ab41empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
			rels.add(rel);
			return Collections.unmodifiableList(rels);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins==null) joins = criaRelacionamentos();
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		
		return null;
	}
	
	/**
	 * Matching ignores case, so "AA65" finds the aa65 join; an unknown name gives null.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String fieldName) throws Exception{
		if(joins==null) joins = criaRelacionamentos();
		for(Relacionamento rel : joins){
			if(rel.getJoinName().equalsIgnoreCase(fieldName)) return rel;			
		}
		return null;
	}		
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins==null) joins = criaRelacionamentos();
		
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();
		for(Relacionamento rel : joins){
			if(rel.isCascadeJoin()) retorno.add(rel);
		}
		return retorno;
	}
	
	/**
	 * Two instances of the same class are equal when their Aa65 ids and ab41codigo match; ab41id
	 * and the other columns are not compared, and the other side loads through its getters.
	 */
	public boolean equals(Object obj) { 
		if(isLazy()) loadLazy();
		if (this == obj) return true; 		
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;

			 final  Ab41 other = (Ab41) obj;
		if (this.aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}				
		}else{
			if (other.getAa65() == null) {
				return false;
			}else{
				if (this.aa65.getValorId() == null) {
					if (other.getAa65().getValorId() != null) {
						return false;
					}				
				}else{
					if (!this.aa65.getValorId().equals(other.getAa65().getValorId())) {
						return false;
					}				
				}
			}
		}
		if (this.ab41codigo == null) {
			if (other.getAb41codigo() != null) {
				return false;
			}				
		}else{				
			if (!this.ab41codigo.equals(other.getAb41codigo())) {
				return false;
			}				
		}
		return true;
	}
	
	/**
	 * Hashes the concatenated Aa65 id and ab41codigo, the fields equals compares; for id 7 and
	 * code "X1" the hashed string is "7X1", and a null part adds nothing.
	 */
	public int hashCode() {
		if(isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		sb.append(this.aa65!=null && this.aa65.getValorId()!=null?this.aa65.getValorId():"");
		sb.append(this.ab41codigo==null?"":this.ab41codigo);			
		
		return String.valueOf(sb.toString()).hashCode();
	}
	
	/**
	 * Lists name=value pairs joined by ';' for the eight fixed properties only, since the loop
	 * walks propriedades and not the custom fields.
	 */
	@Override
	public String toString(){
		if(isLazy()) loadLazy();
		int i = 0;
		StringBuilder sb = new StringBuilder();
 		Object[] values = ormGetValores();
		for(PropriedadeVO prop : propriedades){
			if(i!=0) sb.append(";");
			sb.append(prop.getNome()).append("=").append(values[i]);
			i++;
		}
		return sb.toString();
	}	
	
}
