/*
 * Maps a row of five columns, plus any custom fields, onto an abstract entity that holds
 * references to an Ab441 and an Ab40 and a Decimal value in ab4411taxa. ormQueryCreate reads a row
 * and ormGetValores writes one, both by the positions in propriedades, with custom fields after
 * position 4. A lazy instance keeps only its id until loadLazy fetches the record through
 * EntidadeMultitecDAO, which the field getters and setters other than the id ones, equals,
 * hashCode and toString trigger. Its two joins are built on first use and cached in joins.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab40;
import cadastro.Ab441;
import cadastro.Ab4411;

public abstract class Ab4411Base extends EntidadeMultitec {
	/**
	 * Order matters: ormQueryCreate reads position n at i+n and ormGetValores writes it to slot n,
	 * so ab4411ratcc carries the Ab441 id and ab4411nat the Ab40 id.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { 
			new PropriedadeVO("ab4411id",Types.BIGINT), 
			new PropriedadeVO("ab4411versao",Types.INTEGER), 
			new PropriedadeVO("ab4411ratcc",Types.BIGINT), 
			new PropriedadeVO("ab4411nat",Types.BIGINT), 
			new PropriedadeVO("ab4411taxa",Types.DOUBLE) 
			
	};

	private List<Relacionamento> joins;
	protected Long ab4411id;
	protected Integer ab4411versao;
	protected Ab441 ab441;
	protected Ab40 ab40;
	protected Decimal ab4411taxa;
	
	/**
	 * Version starts at 1; a lazy instance holds just the id until first access.
	 */
	public Ab4411Base(Long ab4411id, boolean lazy) {
		super(lazy);		
		this.ab4411id = ab4411id;
		this.ab4411versao = 1;
	}

	public Long getAb4411id(){
		return ab4411id;
	}
	
	public void setAb4411id(Long ab4411id){
		this.ab4411id = ab4411id;
	}
	
	public Integer getAb4411versao(){
		if(isLazy()) loadLazy();
		return ab4411versao;
	}
	
	/**
	 * The number passed to informeAlteracao is the property's position in propriedades plus one,
	 * so version, ab441, ab40 and taxa report 2, 3, 4 and 5; nothing is reported before the record
	 * has an id.
	 */
	public void setAb4411versao(Integer ab4411versao){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab4411versao, ab4411versao)) informeAlteracao(2);
		this.ab4411versao = ab4411versao;
	}
	
	public Ab441 getAb441(){
		if(isLazy()) loadLazy();
		return ab441;
	}
	
	/**
	 * Takes any Ab441Base, but the cast throws ClassCastException unless the argument is an Ab441.
	 */
	public void setAb441(Ab441Base ab441){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab441, ab441)) informeAlteracao(3);
		this.ab441 = (Ab441)ab441;
	}
	
	public Ab40 getAb40(){
		if(isLazy()) loadLazy();
		return ab40;
	}
	
	public void setAb40(Ab40Base ab40){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab40, ab40)) informeAlteracao(4);
		this.ab40 = (Ab40)ab40;
	}
	
	public Decimal getAb4411taxa(){
		if(isLazy()) loadLazy();
		return ab4411taxa;
	}
	
	public void setAb4411taxa(Decimal ab4411taxa){
		if(isLazy()) loadLazy();
		if(getValorId()!=null && !isEquals(this.ab4411taxa, ab4411taxa)) informeAlteracao(5);
		this.ab4411taxa = ab4411taxa;
	}
	
	/**
	 * Fixed columns fill i to i+4 and custom field c comes from i+5+c; with i=3, taxa is column 7
	 * and the first custom field column 8. Both references are built lazy from their ids.
	 */
	public void ormQueryCreate(IResultSetControl rs, int i) throws Exception {
		ab4411id = rs.getLong(i+0);		
		ab4411versao = rs.getInteger(i+1);		
		ab441 = new Ab441(rs.getLong(i+2), true);
		ab40 = new Ab40(rs.getLong(i+3), true);
		ab4411taxa = rs.getDecimal(i+4);		
		//Recupera campos personalizados
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if(custom!=null){
			for(int c=0 ; c < custom.length ; c++){
				setCustomFieldValue(custom[c].getNome(), rs.getObject((i + 5 + c), MultiSQLType.NO_TYPED), false);	
			}
		}
	}
	
	/**
	 * Wraps every failure, including a record missing for this id, in MultitecRuntimeException;
	 * isLazy stays true if anything fails, so a later access retries the load.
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
	 * Shares the other instance's references rather than copying them; custom field values are
	 * carried over by name.
	 */
	public void ormDuplicarLazy(EntidadeMultitec outraEntidade){
		Ab4411 outro = (Ab4411)outraEntidade;
		this.ab4411id = outro.ab4411id;
		this.ab4411versao = outro.ab4411versao;
		this.ab441 = outro.ab441;
		this.ab40 = outro.ab40;
		this.ab4411taxa = outro.ab4411taxa;
		
		//Recupera campos personalizados
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if(custom!=null){
			for(int c=0 ; c < custom.length ; c++){
				setCustomFieldValue(custom[c].getNome(), outro.getCustomFieldValue(custom[c].getNome()), false);	
			}
		}
	}
	
	/**
	 * Each reference goes out as its id, or null when unset; the array is sized from
	 * ormGetPropriedades so custom slots from index 5 exist when custom fields are defined.
	 */
	public Object[] ormGetValores(){
		Object[] valores = new Object[ormGetPropriedades().length]; 
		valores[0] = getAb4411id();
		valores[1] = getAb4411versao();
		valores[2] = getAb441()==null?null:getAb441().getValorId();
		valores[3] = getAb40()==null?null:getAb40().getValorId();
		valores[4] = getAb4411taxa();
		
		//Recupera campos personalizados
		PropriedadeCustom[] custom = super.getCustomFields(this.getClass());
		if(custom!=null){
			for(int c=0 ; c < custom.length ; c++){
				valores[5 + c] = getCustomFieldValue(custom[c].getNome());	
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "ab4411id";
	}

	@Override
	public Long getValorId() {
		return ab4411id;
	}

	@Override
	public void ormSetValorId(Long ab4411id) {
		this.ab4411id = ab4411id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab4411versao";
	}
	
	/**
	 * Routed through the setter so the version change is reported for a stored record.
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		setAb4411versao(versao);		
	}

	@Override
	public int ormGetValorVersao() {
		return ab4411versao;
	}
	
	/**
	 * Falls back to the fixed array itself when the class has no custom fields.
	 */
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
	
	@Override
	public int ormGetIndexId(int i) {
		return 0 + i;
	}
	
	/**
	 * Two joins: ab4411ratcc to ab441id of Ab441 through setAb441, and ab4411nat to ab40id of Ab40
	 * through setAb40; setters are looked up by reflection, any failure becomes a
	 * RuntimeException, and the result cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> rels = new ArrayList<Relacionamento>(2);
		Relacionamento rel;
		try {
			rel = new Relacionamento();
			
			rel = new Relacionamento();
			rel.setJoinName("ab441");
			rel.setEntidadeDoParametro(new Ab441());
			rel.setColunaObjeto("ab4411ratcc");
			rel.setColunaParametro("ab441id");
			rel.setMetodo(getClass().getMethod("setAb441", Ab441Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab40");
			rel.setEntidadeDoParametro(new Ab40());
			rel.setColunaObjeto("ab4411nat");
			rel.setColunaParametro("ab40id");
			rel.setMetodo(getClass().getMethod("setAb40", Ab40Base.class));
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
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String fieldName) throws Exception{
		if(joins==null) joins = criaRelacionamentos();
		for(Relacionamento rel : joins){
			if(rel.getJoinName().equalsIgnoreCase(fieldName)) return rel;			
		}
		return null;
	}		
	
	/**
	 * Filters the cached joins into a fresh list holding only cascade ones.
	 */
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
	 * Equality depends only on the Ab441 id and the Ab40 id; two instances with different ab4411id
	 * but the same pair are equal.
	 */
	public boolean equals(Object obj) { 
		if(isLazy()) loadLazy();
		if (this == obj) return true; 		
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;

			 final  Ab4411 other = (Ab4411) obj;
		if (this.ab441 == null) {
			if (other.getAb441() != null) {
				return false;
			}				
		}else{
			if (other.getAb441() == null) {
				return false;
			}else{
				if (this.ab441.getValorId() == null) {
					if (other.getAb441().getValorId() != null) {
						return false;
					}				
				}else{
					if (!this.ab441.getValorId().equals(other.getAb441().getValorId())) {
						return false;
					}				
				}
			}
		}
		if (this.ab40 == null) {
			if (other.getAb40() != null) {
				return false;
			}				
		}else{
			if (other.getAb40() == null) {
				return false;
			}else{
				if (this.ab40.getValorId() == null) {
					if (other.getAb40().getValorId() != null) {
						return false;
					}				
				}else{
					if (!this.ab40.getValorId().equals(other.getAb40().getValorId())) {
						return false;
					}				
				}
			}
		}
		return true;
	}
	
	/**
	 * Concatenates the two ids as text before hashing, so ab441 id 3 and ab40 id 12 hash "312"; a
	 * missing reference or id contributes an empty string.
	 */
	public int hashCode() {
		if(isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		sb.append(this.ab441!=null && this.ab441.getValorId()!=null?this.ab441.getValorId():"");
		sb.append(this.ab40!=null && this.ab40.getValorId()!=null?this.ab40.getValorId():"");			
		
		return String.valueOf(sb.toString()).hashCode();
	}
	
	/**
	 * Shows only the five fixed properties, as name=value pairs separated by ';'.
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
