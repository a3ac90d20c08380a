/*
 * Maps one database record to and from a row for the ORM layer: twelve fixed columns plus any
 * custom fields registered for the concrete class. ormQueryCreate reads columns in the same order
 * that ormGetValores writes them and that the propriedades array declares, so the three must stay
 * aligned. An instance created with lazy loading enabled holds only its id. The first call to a
 * getter or setter other than the id accessors loads the full row through EntidadeMultitecDAO and
 * copies it in with ormDuplicarLazy. Relationship metadata for the four foreign keys is built on
 * first request and cached.
 */
package sam.vo.srf.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.srf.Ea20;

/**
 * Abstract base for Ea20; ormDuplicarLazy and equals cast their argument to Ea20, so instances are
 * expected to be Ea20 objects.
 */
public  abstract class Ea20Base extends EntidadeMultitec {
	
	@Override
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, which includes the custom properties when
		// there are any, so slots 12 and up hold custom values; with two custom fields the length
		// is 14 and their values go in slots 12 and 13.
		Object[] vlrs = new Object[ormGetPropriedades().length];
		
		vlrs[0] = getEa20id();
		vlrs[1] = getEa20versao();
		// Each foreign key is stored as the related entity's id, or null when no related object is
		// set.
		vlrs[2] = getAa65() == null ? null : getAa65().getValorId();
		vlrs[3] = getEa20ano();
		vlrs[4] = getEa20mes();
		vlrs[5] = getAb80ByEa20rep() == null ? null : getAb80ByEa20rep().getValorId();
		vlrs[6] = getAb80ByEa20ent() == null ? null : getAb80ByEa20ent().getValorId();
		vlrs[7] = getAb50() == null ? null : getAb50().getValorId();
		vlrs[8] = getEa20qt();
		vlrs[9] = getEa20valor();
		vlrs[10] = getEa20du();
		vlrs[11] = getEa20nv();
		
		// Custom values follow the fixed columns in the order getCustomFields returns them, the
		// same order ormQueryCreate and ormDuplicarLazy use.
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null){
			for(int i=0;i <customs.length;i++){
				vlrs[12+i] = getCustomFieldValue(customs[i].getNome());
			}
		}		
		
		return vlrs;
	}
	
    /**
     * Column names and SQL types by position; the index of each entry matches its slot in
     * ormGetValores and its offset in ormQueryCreate, and the setters report changes as index plus
     * one.
     */
    PropriedadeVO[] propriedades = new PropriedadeVO[]{
     new PropriedadeVO("ea20id", Types.BIGINT),
      new PropriedadeVO("ea20versao", Types.INTEGER),
      new PropriedadeVO("ea20empresa", Types.BIGINT),
      new PropriedadeVO("ea20ano", Types.INTEGER),
      new PropriedadeVO("ea20mes", Types.INTEGER),
      new PropriedadeVO("ea20rep", Types.BIGINT),
      new PropriedadeVO("ea20ent", Types.BIGINT),
      new PropriedadeVO("ea20item", Types.BIGINT),
      new PropriedadeVO("ea20qt", Types.DOUBLE),
      new PropriedadeVO("ea20valor", Types.DOUBLE),
      new PropriedadeVO("ea20du", Types.VARCHAR),
      new PropriedadeVO("ea20nv", Types.INTEGER)
    };

    //Variaveis Primitivas
      protected java.lang.Long ea20id;
    
    protected Integer ea20versao;

	
      protected Integer ea20ano;
      protected Integer ea20mes;

	protected Decimal ea20qt;
	protected Decimal ea20valor;

	protected String ea20du;
	protected Integer ea20nv;
	//Contrutores
    public Ea20Base(java.lang.Long ea20id,boolean habilitarLazy) {
      super(habilitarLazy);
      this.ea20id = ea20id;
      
      // A new instance starts at version 1; ormGetValorVersao and ormSetValorVersao read and write
      // this field.
      ea20versao = 1;

    }


    //Getters and Setters
    public java.lang.Long getEa20id() {
      return this.ea20id;
    }
    public void setEa20id(java.lang.Long ea20id) {
      this.ea20id = ea20id;
    }
    public java.lang.Integer getEa20versao() {
    	// The lazy check runs before the return, so a lazy instance loads its row instead of
    	// returning the unloaded null field.
    	if (this.isLazy()) {this.loadLazy();}
      return this.ea20versao;
    }
    
    public void setEa20versao(java.lang.Integer ea20versao) {
    	if (this.isLazy()) {this.loadLazy();}
    	// A change is reported only when the record already has an id; setting values on a new
    	// record reports nothing. The number is the column index plus one, so ea20versao at index
    	// 1 reports 2.
    	if (this.getValorId()!=null && !this.isEquals(this.ea20versao, ea20versao)){
    		this.informeAlteracao(2);
    	}
      this.ea20versao = ea20versao;
    }
	

	protected sam.vo.cadastro.Aa65 aa65;
    
    public sam.vo.cadastro.Aa65 getAa65(){
    	if (this.isLazy()) {this.loadLazy();}
    	return this.aa65;
    }
    public void setAa65(sam.vo.cas.base.Aa65Base value){
    	if (this.isLazy()) {this.loadLazy();}
    	if (this.getValorId()!=null && !this.isEquals(this.aa65, value)){
    		this.informeAlteracao(3);
    	}
    	// The setter takes the base type so that the getMethod lookup with Aa65Base.class in
    	// criaRelacionamentos finds it; a value that is not an Aa65 throws ClassCastException
    	// here.
    	this.aa65 = (sam.vo.cadastro.Aa65) value;
    }
    public java.lang.Integer getEa20ano() {
    	if (this.isLazy()) {this.loadLazy();}
      return this.ea20ano;
    }
    
    public void setEa20ano(java.lang.Integer ea20ano) {
    	if (this.isLazy()) {this.loadLazy();}
    	if (this.getValorId()!=null && !this.isEquals(this.ea20ano, ea20ano)){
    		this.informeAlteracao(4);
    	}
      this.ea20ano = ea20ano;
    }
    public java.lang.Integer getEa20mes() {
    	if (this.isLazy()) {this.loadLazy();}
      return this.ea20mes;
    }
    
    public void setEa20mes(java.lang.Integer ea20mes) {
    	if (this.isLazy()) {this.loadLazy();}
    	if (this.getValorId()!=null && !this.isEquals(this.ea20mes, ea20mes)){
    		this.informeAlteracao(5);
    	}
      this.ea20mes = ea20mes;
    }
	

	protected Ab80 ab80ByEa20rep;
    
    public Ab80 getAb80ByEa20rep(){
    	if (this.isLazy()) {this.loadLazy();}
    	return this.ab80ByEa20rep;
    }
    public void setAb80ByEa20rep(sam.vo.cgs.base.Ab80Base value){
    	if (this.isLazy()) {this.loadLazy();}
    	if (this.getValorId()!=null && !this.isEquals(this.ab80ByEa20rep, value)){
    		this.informeAlteracao(6);
    	}
    	this.ab80ByEa20rep = (Ab80) value;
    }
	

	protected Ab80 ab80ByEa20ent;
    
    public Ab80 getAb80ByEa20ent(){
    	if (this.isLazy()) {this.loadLazy();}
    	return this.ab80ByEa20ent;
    }
    public void setAb80ByEa20ent(sam.vo.cgs.base.Ab80Base value){
    	if (this.isLazy()) {this.loadLazy();}
    	if (this.getValorId()!=null && !this.isEquals(this.ab80ByEa20ent, value)){
    		this.informeAlteracao(7);
    	}
    	this.ab80ByEa20ent = (Ab80) value;
    }
	

	protected cadastro.Ab50 ab50;
    
    public cadastro.Ab50 getAb50(){
    	if (this.isLazy()) {this.loadLazy();}
    	return this.ab50;
    }
    public void setAb50(sam.vo.cgs.base.Ab50Base value){
    	if (this.isLazy()) {this.loadLazy();}
    	if (this.getValorId()!=null && !this.isEquals(this.ab50, value)){
    		this.informeAlteracao(8);
    	}
    	this.ab50 = (cadastro.Ab50) value;
    }
    public Decimal getEa20qt() {
    	if (this.isLazy()) {this.loadLazy();}
      return this.ea20qt;
    }
    
    public void setEa20qt(Decimal ea20qt) {
    	if (this.isLazy()) {this.loadLazy();}
    	if (this.getValorId()!=null && !this.isEquals(this.ea20qt, ea20qt)){
    		this.informeAlteracao(9);
    	}
      this.ea20qt = ea20qt;
    }
    public Decimal getEa20valor() {
    	if (this.isLazy()) {this.loadLazy();}
      return this.ea20valor;
    }
    
    public void setEa20valor(Decimal ea20valor) {
    	if (this.isLazy()) {this.loadLazy();}
    	if (this.getValorId()!=null && !this.isEquals(this.ea20valor, ea20valor)){
    		this.informeAlteracao(10);
    	}
      this.ea20valor = ea20valor;
    }
    public String getEa20du() {
    	if (this.isLazy()) {this.loadLazy();}
      return this.ea20du;
    }
    
    public void setEa20du(String ea20du) {
    	if (this.isLazy()) {this.loadLazy();}
    	if (this.getValorId()!=null && !this.isEquals(this.ea20du, ea20du)){
    		this.informeAlteracao(11);
    	}
      this.ea20du = ea20du;
    }
    public java.lang.Integer getEa20nv() {
    	if (this.isLazy()) {this.loadLazy();}
      return this.ea20nv;
    }
    
    public void setEa20nv(java.lang.Integer ea20nv) {
    	if (this.isLazy()) {this.loadLazy();}
    	if (this.getValorId()!=null && !this.isEquals(this.ea20nv, ea20nv)){
    		this.informeAlteracao(12);
    	}
      this.ea20nv = ea20nv;
    }
    //Metodos Utilitarios
    
    

	@Override
	public void ormQueryCreate(IResultSetControl rs,int inicio) throws Exception {

		// Positions are relative to inicio: with inicio 5, ea20id comes from column 5 and ea20nv
		// from column 16.
		this.ea20id = rs.getLong(0+ inicio);		

		this.ea20versao = rs.getInteger(1+ inicio);		

		// Each foreign key becomes a new object built from the id alone with the lazy flag set to
		// true, so the related row is not read here.
		this.aa65 = new sam.vo.cadastro.Aa65(rs.getLong(2+ inicio),true);		

		this.ea20ano = rs.getInteger(3+ inicio);		

		this.ea20mes = rs.getInteger(4+ inicio);		

		this.ab80ByEa20rep = new Ab80(rs.getLong(5+ inicio),true);		

		this.ab80ByEa20ent = new Ab80(rs.getLong(6+ inicio),true);		

		this.ab50 = new cadastro.Ab50(rs.getLong(7+ inicio),true);		

		this.ea20qt = rs.getDecimal(8+ inicio);		

		this.ea20valor = rs.getDecimal(9+ inicio);		

		this.ea20du = rs.getString(10+ inicio);		

		this.ea20nv = rs.getInteger(11+ inicio);		
		
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null){
			for(int i=0;i <customs.length;i++){
				// Custom columns start right after the twelve fixed ones and are read untyped, in
				// the same order as ormGetValores writes them.
				setCustomFieldValue(customs[i].getNome(), rs.getObject(12+ inicio+i,MultiSQLType.NO_TYPED),false);
			}
		}		
		
	}
    
	/**
	 * If the lookup finds no row, the exception thrown here is caught by the catch below and
	 * rethrown as the general load error, with the first exception as its cause.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitecDAO lazy = new EntidadeMultitecDAO();
			EntidadeMultitec instancia = lazy.getInstancia(this.getClass(), this.getValorId());
			if(instancia == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "+
						"Classe " +this.getClass().getSimpleName()+ " Id: "+ this.getValorId()+"");
			}
			this.ormDuplicarLazy(instancia);
			// The flag is cleared only after the copy succeeds, so later accessors stop reloading;
			// after a failure the instance stays lazy.
			this.isLazy = false;			
		}catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}
	
	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		// The argument must be an Ea20 or ClassCastException is thrown. Fields are assigned
		// directly, so this instance shares the related objects held by the loaded entity.
		Ea20 ent = ((Ea20) entidade);
		this.ea20id = ent.ea20id;
		this.ea20versao = ent.ea20versao;
		this.aa65 = ent.aa65;
		this.ea20ano = ent.ea20ano;
		this.ea20mes = ent.ea20mes;
		this.ab80ByEa20rep = ent.ab80ByEa20rep;
		this.ab80ByEa20ent = ent.ab80ByEa20ent;
		this.ab50 = ent.ab50;
		this.ea20qt = ent.ea20qt;
		this.ea20valor = ent.ea20valor;
		this.ea20du = ent.ea20du;
		this.ea20nv = ent.ea20nv;
		
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null){
			for(int i=0;i <customs.length;i++){
				// Each custom value is taken from the loaded entity.
				Object value = ent.getCustomFieldValue(customs[i].getNome());
				this.setCustomFieldValue(customs[i].getNome(), value, false);
			}
		}		
	}

	@Override
	public String getCampoId() {
		return "ea20id";
	}
	
	@Override
	public java.lang.Long getValorId(){
		return this.ea20id;
	}
	
	@Override
	public void ormSetValorId(java.lang.Long id) {
		this.ea20id = id;
	}


	@Override
	public String ormGetCampoVersao() {
		return "ea20versao";			
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so lazy loading and the change report with number 2 both apply.
		this.setEa20versao(versao);			
	}

	@Override
	public int ormGetValorVersao() {
		// The Integer field is unboxed, so a null version throws NullPointerException.
		return ea20versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		//Se possui propriedades CUSTOMIZADAS, deve retornar um array contendo TODAS AO MESMO TEMPO
		if (super.getCustomFields(this.getClass()) != null){
			return super.criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "ea_sequence";
	}
	
	@Override
	public int ormGetIndexId(int indexOriginal) {
		int novoIndex = indexOriginal;
	    novoIndex +=0;		
		return novoIndex;
	}
	
	/**
	 * Cached relationship list, filled on the first call to any of the three ormGet methods below
	 * that need it and reused afterwards.
	 */
	private List<Relacionamento> joins;
	
	private List<Relacionamento> criaRelacionamentos() {
		// Builds one relationship per foreign key: the join name, a new instance of the related
		// entity, the column in this table, the related id column, and the setter found by
		// reflection on the runtime class. A missing setter makes getMethod fail, which is
		// rethrown as RuntimeException.
		List<Relacionamento> jns = new ArrayList<Relacionamento>(4);

		try {

			Relacionamento rel;
			rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new sam.vo.cadastro.Aa65());
			rel.setColunaObjeto("ea20empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			jns.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab80ByEa20rep");
			rel.setEntidadeDoParametro(new Ab80());
			rel.setColunaObjeto("ea20rep");
			rel.setColunaParametro("ab80id");
			rel.setMetodo(this.getClass().getMethod("setAb80ByEa20rep", Ab80Base.class));
			jns.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab80ByEa20ent");
			rel.setEntidadeDoParametro(new Ab80());
			rel.setColunaObjeto("ea20ent");
			rel.setColunaParametro("ab80id");
			rel.setMetodo(this.getClass().getMethod("setAb80ByEa20ent", Ab80Base.class));
			jns.add(rel);

			rel = new Relacionamento();
			rel.setJoinName("ab50");
			rel.setEntidadeDoParametro(new Ab50());
			rel.setColunaObjeto("ea20item");
			rel.setColunaParametro("ab50id");
			rel.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
			jns.add(rel);

			// The list is wrapped as unmodifiable, so callers cannot change the shared cached
			// list.
			return Collections.unmodifiableList(jns);

		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}

	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins != null) {
			return joins;
		} else {
			joins = criaRelacionamentos();
			return joins;
		}
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// Returns null rather than an empty list, so callers must handle null.
		return null;
	}
	

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento rel : joins) {
			// Names match without regard to case, so "AB50" finds the ab50 join; an unknown name
			// returns null.
			if (rel.getJoinName().equalsIgnoreCase(nomeJoin))
				return rel;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		// A new list on each call, holding only the cached joins that report isCascadeJoin.
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
		for (Relacionamento j : joins) {
			if (j.isCascadeJoin()){
				joinsCascade.add(j);
			}
		}
		return joinsCascade;
	}

	@Override
	public boolean equals(Object arg0) {
		// The row is loaded first because the comparisons below read this object's fields
		// directly.
		if (this.isLazy()) {this.loadLazy();}
		
		Ea20 e;

		if (this == arg0)
			return true;
		if (null == arg0)
			return false;
		// Classes must match exactly, so an instance of another subclass is never equal.
		if (this.getClass() != arg0.getClass())
			return false;
		e = (Ea20) arg0;
		
		// Only aa65, ea20ano, ea20mes, both Ab80 references and ab50 are compared; ea20id, the
		// version and the other value fields are ignored. Related objects are compared by id, so
		// an unloaded object with id 7 equals a loaded one with id 7.
		if (this.aa65 == null) {
			if (e.getAa65() != null)
				return false;
		} else {
			if (e.getAa65() == null)
				return false;
			if (this.aa65.getValorId()==null){
				if (e.getAa65().getValorId()!=null){
					return false;
				}
			}else if (!this.aa65.getValorId().equals(e.getAa65().getValorId()))
				return false;
		}

		if (this.ea20ano == null) {
			if (e.getEa20ano() != null)
				return false;
		} else {
			if (!this.ea20ano.equals(e.getEa20ano()))
				return false;
		}

		if (this.ea20mes == null) {
			if (e.getEa20mes() != null)
				return false;
		} else {
			if (!this.ea20mes.equals(e.getEa20mes()))
				return false;
		}

		if (this.ab80ByEa20rep == null) {
			if (e.getAb80ByEa20rep() != null)
				return false;
		} else {
			if (e.getAb80ByEa20rep() == null)
				return false;
			if (this.ab80ByEa20rep.getValorId()==null){
				if (e.getAb80ByEa20rep().getValorId()!=null){
					return false;
				}
			}else if (!this.ab80ByEa20rep.getValorId().equals(e.getAb80ByEa20rep().getValorId()))
				return false;
		}

		if (this.ab80ByEa20ent == null) {
			if (e.getAb80ByEa20ent() != null)
				return false;
		} else {
			if (e.getAb80ByEa20ent() == null)
				return false;
			if (this.ab80ByEa20ent.getValorId()==null){
				if (e.getAb80ByEa20ent().getValorId()!=null){
					return false;
				}
			}else if (!this.ab80ByEa20ent.getValorId().equals(e.getAb80ByEa20ent().getValorId()))
				return false;
		}

		if (this.ab50 == null) {
			if (e.getAb50() != null)
				return false;
		} else {
			if (e.getAb50() == null)
				return false;
			if (this.ab50.getValorId()==null){
				if (e.getAb50().getValorId()!=null){
					return false;
				}
			}else if (!this.ab50.getValorId().equals(e.getAb50().getValorId()))
				return false;
		}

		return true;
	}
	
	@Override
	public int hashCode() {
		if (this.isLazy()) {this.loadLazy();}
		
		// Concatenates the same fields equals compares, so equal objects get equal hashes. For
		// example, ids 3, 10, 11 and 12 with ano 5 and mes 4 give "354101112"; null fields add
		// nothing.
		StringBuffer sb = new StringBuffer("");
		
		sb.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId());;
		sb.append(this.ea20ano == null ? "" : this.ea20ano);;
		sb.append(this.ea20mes == null ? "" : this.ea20mes);;
		sb.append(this.ab80ByEa20rep == null || this.ab80ByEa20rep.getValorId() == null ? "" : this.ab80ByEa20rep.getValorId());;
		sb.append(this.ab80ByEa20ent == null || this.ab80ByEa20ent.getValorId() == null ? "" : this.ab80ByEa20ent.getValorId());;
		sb.append(this.ab50 == null || this.ab50.getValorId() == null ? "" : this.ab50.getValorId());;
		
		return sb.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if (this.isLazy()) {this.loadLazy();}
		
		int i = 0;
		StringBuilder sb = new StringBuilder();
		
		// Names come from the fixed propriedades array only, so custom values held in slots 12 and
		// up are not printed.
		Object[] vlrs = ormGetValores();

		for (PropriedadeVO vo : this.propriedades) {
			if (i != 0){
				sb.append(";");
			}
			sb.append(vo.getNome())
				.append("=")
				.append(vlrs[i]);
			i++;
		}
		
		return sb.toString();
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {}        

}
