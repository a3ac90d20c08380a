/*
 * Maps one table row of eight columns to a persistent entity, with any custom fields appended
 * after them. The propriedades array fixes the column order. ormQueryCreate reads a row in that
 * order, and ormGetValores writes values back in the same order. An instance built as lazy holds
 * only its id; its getters, its setters (except setEa50id) and equals, hashCode and toString first
 * call loadLazy, which fetches the full row through EntidadeMultitecDAO and copies it in with
 * ormDuplicarLazy. The relationship list for the three foreign keys is built once and shared by
 * the relationship lookups.
 */
package sam.vo.srf.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import cadastro.Ab40;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.srf.Ea50;

public abstract class Ea50Base extends EntidadeMultitec {
	/**
	 * Position here is the shared contract: it is the offset read in ormQueryCreate and the index
	 * written in ormGetValores, and one more than the number setters pass to informeAlteracao
	 * (ea50versao at index 1 reports 2).
	 */
	PropriedadeVO[] propriedades = {
				new PropriedadeVO("ea50id",java.sql.Types.BIGINT),
				new PropriedadeVO("ea50versao",java.sql.Types.INTEGER),
				new PropriedadeVO("ea50empresa",java.sql.Types.BIGINT),
				new PropriedadeVO("ea50nat",java.sql.Types.BIGINT),
				new PropriedadeVO("ea50cc",java.sql.Types.BIGINT),
				new PropriedadeVO("ea50txrateio",java.sql.Types.DOUBLE),
				new PropriedadeVO("ea50du",java.sql.Types.VARCHAR),
				new PropriedadeVO("ea50nv",java.sql.Types.INTEGER)				
		};

	/** Chave primária */
	protected Long ea50id;
	/** Versão */
	protected Integer ea50versao;
	/** Company */
	protected Aa65 aa65;
	/**
	 * Held for the ea50nat column; only its id is persisted.
	 */
	protected Ab40 ab40;
	/** Centro de Custo */
	protected Ab20 ab20;
	/** % */
	protected Decimal ea50txrateio;
	protected String ea50du;
	protected Integer ea50nv;
	/**
	 * Cached relationship list, created on first use by any relationship lookup and then reused
	 * for this instance.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * Version starts at 1 for every new instance; with isLazy true, the other fields stay unset
	 * until a getter or setter triggers loadLazy.
	 */
	public Ea50Base(Long ea50id, boolean isLazy){
		super(isLazy);
		this.ea50id = ea50id;
		this.ea50versao = 1;
	}
	
	//COLUNA: ea50id 
	/**
	 * Retorna Chave primária
	 */
	public Long getEa50id(){
		return this.ea50id;
	}
	
	/**
	 * Defini Chave primária
	 */
	public void setEa50id(Long ea50id){
		// Unlike the other setters this neither loads lazy data nor reports a change, because the
		// id is what a lazy shell already has and what loadLazy uses to fetch the row.
		this.ea50id = ea50id;
	}
	
	//COLUNA: ea50versao 
	/**
	 * Retorna Versão
	 */
	public Integer getEa50versao(){
		// Loading first ensures a lazy shell returns the stored value rather than its unset field.
		if(this.isLazy()){
			loadLazy();
		}		
		return this.ea50versao;
	}
	
	/**
	 * Defini Versão
	 */
	public void setEa50versao(Integer ea50versao){
		if(this.isLazy()){
			loadLazy();
		}		
		// Changes are reported only once the entity has an id, so building a new unsaved entity
		// records no alterations; equal values also report nothing.
		if(this.getValorId() != null){
			if(!isEquals(this.ea50versao,ea50versao)){
				informeAlteracao(2);
			}
		}			
		this.ea50versao = ea50versao;
	}
	
	//COLUNA: ea50empresa 
	/**
	 * Retorna Company
	 */
	public Aa65 getAa65(){
		if(this.isLazy()){
			loadLazy();
		}		
		return this.aa65;
	}
	
	/**
	 * Defini Company
	 */
	public void setAa65(Aa65Base aa65){
		if(this.isLazy()){
			loadLazy();
		}		
		if(this.getValorId() != null){
			if(!isEquals(this.aa65,aa65)){
				informeAlteracao(3);
			}
		}			
		// The parameter is typed as the base class but stored as the subclass, so passing a base
		// instance that is not an Aa65 fails with ClassCastException.
		this.aa65 = (Aa65)aa65;
	}
	
	//COLUNA: ea50nat 
	public Ab40 getAb40(){
		if(this.isLazy()){
			loadLazy();
		}		
		return this.ab40;
	}
	
	public void setAb40(Ab40Base ab40){
		if(this.isLazy()){
			loadLazy();
		}		
		if(this.getValorId() != null){
			if(!isEquals(this.ab40,ab40)){
				informeAlteracao(4);
			}
		}			
		this.ab40 = (Ab40)ab40;
	}
	
	//COLUNA: ea50cc 
	/**
	 * Retorna Centro de Custo
	 */
	public Ab20 getAb20(){
		if(this.isLazy()){
			loadLazy();
		}		
		return this.ab20;
	}
	
	/**
	 * Defini Centro de Custo
	 */
	public void setAb20(Ab20Base ab20){
		if(this.isLazy()){
			loadLazy();
		}		
		if(this.getValorId() != null){
			if(!isEquals(this.ab20,ab20)){
				informeAlteracao(5);
			}
		}			
		this.ab20 = (Ab20)ab20;
	}
	
	//COLUNA: ea50txrateio 
	/**
	 * Retorna %
	 */
	public Decimal getEa50txrateio(){
		if(this.isLazy()){
			loadLazy();
		}		
		return this.ea50txrateio;
	}
	
	/**
	 * Defini %
	 */
	public void setEa50txrateio(Decimal ea50txrateio){
		if(this.isLazy()){
			loadLazy();
		}		
		if(this.getValorId() != null){
			if(!isEquals(this.ea50txrateio,ea50txrateio)){
				informeAlteracao(6);
			}
		}			
		this.ea50txrateio = ea50txrateio;
	}
	
	//COLUNA: ea50du 
	public String getEa50du(){
		if(this.isLazy()){
			loadLazy();
		}		
		return this.ea50du;
	}
	
	public void setEa50du(String ea50du){
		if(this.isLazy()){
			loadLazy();
		}
		if(this.getValorId() != null){
			if(!isEquals(this.ea50du,ea50du)){
				informeAlteracao(7);
			}
		}			
		this.ea50du = ea50du;
	}
	
	//COLUNA: ea50nv 
	public Integer getEa50nv(){
		if(this.isLazy()){
			loadLazy();
		}		
		return this.ea50nv;
	}
	
	public void setEa50nv(Integer ea50nv){
		if(this.isLazy()){
			loadLazy();
		}		
		if(this.getValorId() != null){
			if(!isEquals(this.ea50nv,ea50nv)){
				informeAlteracao(8);
			}
		}			
		this.ea50nv = ea50nv;
	}

	/** Recebe o resulSet para popular valores do Cursor */
	@Override
	public void ormQueryCreate(IResultSetControl rs,int pos) throws Exception{
		// Offsets are relative to pos, so several entities can be read from one joined row; the
		// order must stay in step with propriedades.
		this.ea50id = rs.getLong(pos+ 0);
		this.ea50versao = rs.getInteger(pos+ 1);
		// Related rows are built as lazy shells holding only the id, or left null when the column
		// is null; their own data loads on first getter access.
		Long idRel = rs.getLong(pos+ 2);
		// A null foreign key leaves the relation null, otherwise a lazy shell holding just the id
		// is created.
		this.aa65 = idRel == null ? null : new Aa65(idRel,true);
		idRel = rs.getLong(pos+ 3);
		this.ab40 = idRel == null ? null : new Ab40(idRel,true);
		idRel = rs.getLong(pos+ 4);
		this.ab20 = idRel == null ? null : new Ab20(idRel,true);
		this.ea50txrateio = rs.getDecimal(pos+ 5);
		this.ea50du = rs.getString(pos+ 6);
		this.ea50nv = rs.getInteger(pos+ 7);
		
		//Popula os campos customizados
		PropriedadeCustom[] propriedadesCustomizadas = super.getCustomFields(this.getClass());
		if(propriedadesCustomizadas != null){
			for(int i =0; i < propriedadesCustomizadas.length; i++){
				// Custom fields follow the eight fixed columns, so custom field i is read from pos
				// + 8 + i in the order getCustomFields returns them.
				this.setCustomFieldValue(propriedadesCustomizadas[i].getNome(), rs.getObject(pos + 8 + i,MultiSQLType.NO_TYPED), false);
			}
		}
	}
	
	/**
	 * Método Utilizado para que uma entidade LAZY popule todos os seus
	 * atributos com uma instância real do Banco de Dados.
	 */
	private void loadLazy(){		
		try{
			// getValorId reads the field directly and never loads, so this lookup cannot recurse
			// back into loadLazy.
			EntidadeMultitec entidadeReal = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
			if(entidadeReal != null){
				this.ormDuplicarLazy(entidadeReal);
				// Clearing the flag after the copy keeps later getters from fetching the row
				// again.
				this.isLazy = false;
				return;
			}
			// This not-found exception is thrown inside the try, so the catch below wraps it as
			// the cause of the generic load error.
			throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
		}catch(Exception err){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",err);
		}		
	}

	/** "Clone" */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec clone) {
		// Fields are copied directly instead of through setters, so no change is reported and no
		// lazy load is triggered; related entities are shared references with the source.
		Ea50 entidade = (Ea50)clone;
		this.ea50id = entidade.ea50id;
		this.ea50versao = entidade.ea50versao;
		this.aa65 = entidade.aa65;
		this.ab40 = entidade.ab40;
		this.ab20 = entidade.ab20;
		this.ea50txrateio = entidade.ea50txrateio;
		this.ea50du = entidade.ea50du;
		this.ea50nv = entidade.ea50nv;
		PropriedadeCustom[] propriedadesCustomizadas = super.getCustomFields(this.getClass());
		if(propriedadesCustomizadas != null){
			for(int i =0; i < propriedadesCustomizadas.length; i++){
				this.setCustomFieldValue(propriedadesCustomizadas[i].getNome(), entidade.getCustomFieldValue(propriedadesCustomizadas[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, which must cover the eight fixed columns plus
		// every custom field written at 8 + i below.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEa50id();
		valores[1] = this.getEa50versao();
		// Relations are written as their ids, matching the BIGINT foreign-key columns; a null
		// relation becomes a null column.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAb40() == null ? null : this.getAb40().getValorId();
		valores[4] = this.getAb20() == null ? null : this.getAb20().getValorId();
		valores[5] = this.getEa50txrateio();
		valores[6] = this.getEa50du();
		valores[7] = this.getEa50nv();
		
		PropriedadeCustom[] propriedadesCustomizadas = super.getCustomFields(this.getClass());
		if(propriedadesCustomizadas != null){
			for(int i =0; i < propriedadesCustomizadas.length; i++){
				valores[8 +i] = this.getCustomFieldValue(propriedadesCustomizadas[i].getNome());
			}
		}
		return valores;
	}
	
	@Override
	public String getCampoId() {
		return "ea50id";
	}
	
	/**
	 * Retorna chave primária
	 */
	@Override
	public Long getValorId(){
		// Must stay a plain field read: loadLazy and the setters call it, so loading here would
		// recurse.
		return this.ea50id;
	}
	@Override
	public void ormSetValorId(Long id){
		this.ea50id = id;
	}
	
	@Override
	public String ormGetCampoVersao(){
		return "ea50versao";
	}
	@Override
	public void ormSetValorVersao(int versao){
		// Goes through the setter, so a version change on an entity with an id is reported like
		// any other column change.
		this.setEa50versao(versao);
	}
	@Override
	public int ormGetValorVersao(){
		// Reads the field without a lazy load and unboxes it, so ea50versao must not be null at
		// this point.
		return this.ea50versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades(){
		if(super.getCustomFields(this.getClass()) != null){
			// With custom fields present the fixed array is not returned as is, so callers see
			// more than eight properties.
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	@Override
	public String ormGetSequenceName(){
		return "ea_sequence";
	}
	
	@Override
	public int ormGetIndexId(int count){
		// The id is the first property, so its index is just the given count plus zero.
		return 0 + count;
	}

	/**
	 * Retorna lista contendo todos os relacionamentos da Entidade.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		// Each relationship links a local column to the related entity's id column and to the
		// setter used to attach the loaded related object.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(3);
		try{
			Relacionamento joinTemp = null;

			joinTemp = new Relacionamento();
			joinTemp.setJoinName("aa65");
			joinTemp.setEntidadeDoParametro(new Aa65());
			joinTemp.setColunaObjeto("ea50empresa");
			joinTemp.setColunaParametro("aa65id");
			// The setter is looked up by name and parameter type on the runtime class; renaming a
			// setter or changing its parameter type makes this lookup fail, wrapped in the
			// RuntimeException below.
			joinTemp.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			lista.add(joinTemp);
			
			joinTemp = new Relacionamento();
			joinTemp.setJoinName("ab40");
			joinTemp.setEntidadeDoParametro(new Ab40());
			joinTemp.setColunaObjeto("ea50nat");
			joinTemp.setColunaParametro("ab40id");
			joinTemp.setMetodo(this.getClass().getMethod("setAb40", Ab40Base.class));
			lista.add(joinTemp);
			
			joinTemp = new Relacionamento();
			joinTemp.setJoinName("ab20");
			joinTemp.setEntidadeDoParametro(new Ab20());
			joinTemp.setColunaObjeto("ea50cc");
			joinTemp.setColunaParametro("ab20id");
			joinTemp.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
			lista.add(joinTemp);
			
			// Returned unmodifiable because the same list is cached in joins and handed out by
			// ormGetAllRelacionamentos.
			return Collections.unmodifiableList(lista);
		}catch(Exception err){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",err);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		// No cascade collections exist for this entity; callers receive null, not an empty list.
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
		
		if(joins == null){
			joins = criaRelacionamentos();
		}
		
		for(Relacionamento join : joins){
			// Matching ignores case, so "AB40" finds the ab40 join; an unknown or null name
			// returns null.
			if(join.getJoinName().equalsIgnoreCase(joinName)){
				return join;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		// A new list is built on each call, so callers may change it without touching the cached
		// joins.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for(Relacionamento join : joins){
			if(join.isCascadeJoin()){
				lista.add(join);
			}
		}
		return lista;
	}
	
    @Override
    public boolean equals(Object obj) {
		// Equality uses only the ids of the three related entities, not ea50id or the other
		// columns, so two rows with the same three related ids are equal.
		if(this.isLazy()){
			loadLazy();
		}		
        if (obj == this) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        Ea50 o = (Ea50)obj;
        // Both sides must be null together, or both must have equal non-null ids; o's getters load
        // o if it is lazy.
        if (this.aa65 == null) {
            if (o.getAa65() != null){
                return false;
            }
        } else {
            if (o.getAa65() == null){
                return false;
            }
            if (this.aa65.getValorId() == null) {
                if (o.getAa65().getValorId() != null){
                    return false;
                }
            } else if (!this.aa65.getValorId().equals(o.getAa65().getValorId())){
                return false;
            }
        }
        if (this.ab40 == null) {
            if (o.getAb40() != null){
                return false;
            }
        } else {
            if (o.getAb40() == null){
                return false;
            }
            if (this.ab40.getValorId() == null) {
                if (o.getAb40().getValorId() != null){
                    return false;
                }
            } else if (!this.ab40.getValorId().equals(o.getAb40().getValorId())){
                return false;
            }
        }
        if (this.ab20 == null) {
            if (o.getAb20() != null){
                return false;
            }
        } else {
            if (o.getAb20() == null){
                return false;
            }
            if (this.ab20.getValorId() == null) {
                if (o.getAb20().getValorId() != null){
                    return false;
                }
            } else if (!this.ab20.getValorId().equals(o.getAb20().getValorId())){
                return false;
            }
        }
        return true;
    }	

	@Override
	public int hashCode(){
		if(this.isLazy()){
			loadLazy();
		}
		
		StringBuffer sb = new StringBuffer("");
		// The three related ids are concatenated into one string, matching the fields equals
		// compares, so equal entities hash alike; ids 1, 23 and none give "123", as do 12, 3 and
		// none.
		sb.append(this.aa65 != null && this.aa65.getValorId() != null ? (Object) this.aa65.getValorId() : "");
		sb.append(this.ab40 != null && this.ab40.getValorId() != null ? (Object) this.ab40.getValorId() : "");
		sb.append(this.ab20 != null && this.ab20.getValorId() != null ? (Object) this.ab20.getValorId() : "");
		return sb.toString().hashCode();
	}
	
	@Override
	public String toString(){
		if(this.isLazy()){
			loadLazy();
		}		
		int posArr = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Iterates the eight fixed properties only, so custom fields in valores are left out;
		// output looks like ea50id=5;ea50versao=1;ea50empresa=7 and so on.
		for(PropriedadeVO prop : this.propriedades){
			if(posArr != 0){
				sb.append(";");
			}
			sb.append(prop.getNome()).append("=").append(valores[posArr]);
			posArr++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}
}
