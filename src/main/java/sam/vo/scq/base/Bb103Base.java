/*
 * Maps a five-column record (an id, a version, two foreign keys and a date) to an entity that can
 * start as a lazy stub holding only its id and load the rest through EntidadeMultitecDAO when
 * another field is read. Rows arrive through ormQueryCreate or ormDuplicarLazy and leave through
 * ormGetValores in the order of the propriedades list, with custom fields after the fixed columns.
 * Setters on records with an id report changed columns to the base class. Equality and hashing use
 * only the ids of the two related entities, not this record's own id.
 */
package sam.vo.scq.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import sam.vo.scq.Bb10;
import sam.vo.scq.Bb103;

@SuppressWarnings({ "unchecked", "rawtypes" })
public  abstract class Bb103Base extends EntidadeMultitec {
	
	// Entry i is read at offSet+i and written to valores[i], so this order must match both
	// methods.
	PropriedadeVO[] propriedades = {
			 new PropriedadeVO("bb103id", Types.BIGINT)
			,new PropriedadeVO("bb103versao", Types.INTEGER)
			,new PropriedadeVO("bb103ficha", Types.BIGINT)
			,new PropriedadeVO("bb103user", Types.BIGINT)
			,new PropriedadeVO("bb103data", Types.DATE)
		};
	
	private List<Relacionamento> joins;
	protected Long bb103id;
	protected Integer bb103versao;
	protected Bb10 bb10;
	protected Aa30 aa30; 
	protected Date bb103data; 

	// A stub keeps only the id; version 1 stays until a row or lazy load replaces it.
	public Bb103Base(Long valorId, boolean lazy) {
		super(lazy);
		this.bb103id=valorId;
		this.bb103versao = 1;
	}
	
	public Long getBb103id() {
		return this.bb103id;
	}
	
	public void setBb103id(Long id) {
		this.bb103id=id;
	}
	
	public Integer getBb103versao() {		
		if(isLazy()) {
			loadLazy();
		}
		return bb103versao;
	}
	
	// Loads a stub first, then reports a change only when the record has an id; the argument is
	// the column's 1-based position, so bb103versao at index 1 reports 2.
	public void setBb103versao(Integer bb103versao) {		
		if(isLazy()) {
			loadLazy();
		}		
		if((getValorId()!=null ) && (!isEquals(this.bb103versao, bb103versao))) {
			this.informeAlteracao(2);
		}		
		this.bb103versao = bb103versao;
	}
	
	public Bb10 getBb10() {		
		if(isLazy()) {
			loadLazy();
		}
		return this.bb10;
	}
	
	public void setBb10(Bb10Base ficha) {		
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && (!isEquals(this.bb10, ficha))){
			this.informeAlteracao(3);
		}		
		this.bb10 = (Bb10) ficha;
	}
	
	public Aa30 getAa30() {		
		if(isLazy()) {
			loadLazy();
		}
		return this.aa30;
	}
	
	// aa30 sits at propriedades[3] and reports 4; the base-type parameter lets criaRelacionamentos
	// find this setter by Aa30Base, and the cast needs an Aa30 or null.
	public void setAa30(Aa30Base user) {		
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && (!isEquals(this.aa30, user))){
			this.informeAlteracao(4);
		}		
		this.aa30 = (Aa30) user;
	}
	
	public Date getBb103data() {		
		if(isLazy()) {
			loadLazy();
		}
		return bb103data;
	}
	
	public void setBb103data(Date bb103data) {
		if(isLazy()) {
			loadLazy();
		}
		if(getValorId()!=null && (!isEquals(this.bb103data, bb103data))){
			this.informeAlteracao(5);
		}
		this.bb103data = bb103data; 
	}
	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offSet) throws Exception {		
		this.bb103id=rs.getLong(offSet+0);
		this.bb103versao = rs.getInteger(offSet+1);
		this.bb10 = (new Bb10(rs.getLong(offSet+2),true));
		this.aa30 = (new Aa30(rs.getLong(offSet+3),true));
		this.bb103data= rs.getDate(offSet+4);	
		// Custom fields start after the five fixed columns, so with offSet 2 the first is read at
		// column 7.
		PropriedadeCustom[] cps = super.getCustomFields(this.getClass());
		if(cps!=null){
			for(int i = 0; i < cps.length;i++){
				setCustomFieldValue(cps[i].getNome(), rs.getObject(offSet+(5+i),MultiSQLType.NO_TYPED),false);
			}
		}
	}
	
	// The flag is cleared only after the copy succeeds; any failure, including the not-found case,
	// reaches callers wrapped as a MultitecRuntimeException and leaves the object lazy.
	private void loadLazy(){
		try{
			Class classe = this.getClass();
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(classe,getValorId());
			if(entidade==null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ classe.getSimpleName()+ " Id: "+ getValorId() + "");
			}			
			this.ormDuplicarLazy(entidade);
			this.isLazy = false;				
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		Bb103 vo = (Bb103) entidade;
		this.bb103id = vo.bb103id;
		this.bb103versao = vo.bb103versao;
		this.bb10 = vo.bb10;
		this.aa30 = vo.aa30;
		this.bb103data = vo.bb103data;		
		PropriedadeCustom[] cps = super.getCustomFields(this.getClass());
		if(cps!=null){
			for(int i = 0; i < cps.length;i++){
				setCustomFieldValue(cps[i].getNome(), vo.getCustomFieldValue(cps[i].getNome()),false);				
			}
		}		
	}
	
	@Override
	public Object[] ormGetValores() {
		// Leaves room for custom values after the fixed five; the getters force a lazy load first.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] =  this.getBb103id();
		valores[1] =  this.getBb103versao();		
		valores[2] =  this.getBb10()==null ? null : (this.getBb10().getValorId());
		valores[3] =  this.getAa30()==null ? null : (this.getAa30().getValorId());
		// Built as java.sql.Date from the same millisecond value.
		valores[4] =  this.getBb103data()==null ? null : (new java.sql.Date(this.getBb103data().getTime()));
		PropriedadeCustom[] cps = super.getCustomFields(this.getClass());
		if(cps!=null){
			for(int i = 0; i < cps.length;i++){
				valores[5+i] = getCustomFieldValue(cps[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "bb103id";
	}
	
	@Override
	public Long getValorId() {
		return this.bb103id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.bb103id=valor;
	}	
	
	@Override
	public String ormGetCampoVersao() {
		return "bb103versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		// Uses the setter, so versions set by the persistence layer also count as changes.
		this.setBb103versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		return bb103versao;
	}	
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(this.getClass()) != null ) {
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}		
	}
	
	@Override
	public String ormGetSequenceName() {
		return "bb_sequence";
	}	
		
	@Override
	public int ormGetIndexId(int offSet) {
		// The id is the first column, so its index is the offset itself.
		return 0+offSet;
	}	
	
	// Two joins map bb103ficha and bb103user to the related id columns and to setters found by
	// reflection on the runtime class; a failed lookup becomes a RuntimeException.
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> retorno = new ArrayList<Relacionamento> (2);
		try{
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("bb10");
			join.setEntidadeDoParametro(new Bb10());
			join.setColunaObjeto("bb103ficha");
			join.setColunaParametro("bb10id");
			join.setMetodo(this.getClass().getMethod("setBb10", Bb10Base.class));
			retorno.add(join);
			join = new Relacionamento();
			join.setJoinName("aa30");
			join.setEntidadeDoParametro(new Aa30());
			join.setColunaObjeto("bb103user");
			join.setColunaParametro("aa30id");
			join.setMetodo(this.getClass().getMethod("setAa30", Aa30Base.class));
			retorno.add(join);			
			return Collections.unmodifiableList(retorno);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}		
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins==null){ 
			joins = criaRelacionamentos();
		}
		return joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if(joins==null){ 
			joins = criaRelacionamentos();
		}
		for(Relacionamento r:joins){
			if(r.getJoinName().equalsIgnoreCase(nomeJoin)){
				return r;
			} 
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins==null){ 
			joins = criaRelacionamentos();		
		}
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();	
		for(Relacionamento r:joins){
			if(r.isCascadeJoin()){
				retorno.add(r);
			}
		}
		return retorno;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(isLazy()){
			loadLazy();
		}
		if (this == obj) return true;
		 if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		Bb103 other = (Bb103) obj;
			if (this.bb10 == null) {
				if (other.getBb10() != null) return false;
			} else {
			  if(other.getBb10() == null ) return false;
			  if(this.bb10.getValorId() == null ){
				   if(other.getBb10().getValorId() != null ) return false;
			   } else if (!this.bb10.getValorId().equals(other.getBb10().getValorId())){
					return false;
			   }
			}
			if (this.aa30 == null) {
				if (other.getAa30() != null) return false;
			} else {
			  if(other.getAa30() == null ) return false;
			  if(this.aa30.getValorId() == null ){
				   if(other.getAa30().getValorId() != null ) return false;
			   } else if (!this.aa30.getValorId().equals(other.getAa30().getValorId())){
					return false;
			   }
			}
		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy()){
			loadLazy();
		}
		// Hashes the same two ids that equals compares, so equal objects hash alike; e.g. ids 12
		// and 3 hash the string "123".
		StringBuffer retorno = new StringBuffer("");
		retorno.append(this.bb10 != null && this.bb10.getValorId() != null ? this.bb10.getValorId() : "");
		retorno.append(this.aa30 != null && this.aa30.getValorId() != null ? this.aa30.getValorId() : "");
		return retorno.toString().hashCode();			
	}

	@Override
	public String toString() {
		if(isLazy()){
			loadLazy();
		}
		int i=0;
		StringBuilder retorno = new StringBuilder();
		Object[] valores = ormGetValores();
		for(PropriedadeVO p:propriedades){
			if(i!=0)retorno.append(";");
			retorno.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}			
		return retorno.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
