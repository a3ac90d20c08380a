/*
 * Maps one record with an id, a version, a reference to an Ab50 stored in column ab501item, a text
 * ab501umc and two Decimal values ab501fccu and ab501fcci to and from database rows.
 * ormQueryCreate reads the six columns in the order of propriedades from an offset the caller
 * gives, ormGetValores writes them back in that same order, and custom fields follow the fixed
 * ones in both. A lazy instance keeps only its id until an accessor calls loadLazy, which fetches
 * a complete copy through EntidadeMultitecDAO and adopts it via ormDuplicarLazy. The single Ab50
 * relationship is built once and cached in joins.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab50;
import cadastro.Ab501;

@SuppressWarnings("serial")
public abstract class Ab501Base extends EntidadeMultitec {

	/**
	 * Position order is shared by ormQueryCreate, ormGetValores and toString; ab501item at
	 * position 2 carries the Ab50 id, and the two DOUBLE columns are held as Decimal.
	 */
	PropriedadeVO propriedades[] = {new PropriedadeVO("ab501id", java.sql.Types.BIGINT),new PropriedadeVO("ab501versao", java.sql.Types.INTEGER),new PropriedadeVO("ab501item", java.sql.Types.BIGINT),new PropriedadeVO("ab501umc", java.sql.Types.VARCHAR),new PropriedadeVO("ab501fccu", java.sql.Types.DOUBLE),new PropriedadeVO("ab501fcci", java.sql.Types.DOUBLE)};

  /**
   * Filled on first use by any of the three relationship lookups and reused afterwards.
   */
  private List<Relacionamento> joins;

  protected Long ab501id;
  protected Integer ab501versao;
  protected Ab50 ab50;
  protected String ab501umc;
  protected Decimal ab501fccu;
  protected Decimal ab501fcci;
   

  public Ab501Base(Long id, boolean lazy) {
    super(lazy);
    this.ab501id = id;
    this.ab501versao = 1;

  }
  // ---------------------------------------------------------------METODOS GET E
  // SET

  public Long getAb501id() {
    return ab501id;
  }


  /**
   * Unlike the other setters, this one neither loads a lazy instance nor reports a change.
   */
  public void setAb501id(Long ab501id) {
    this.ab501id = ab501id;
  }

  public Integer getAb501versao() {
    if (isLazy()) {
      loadLazy();
    }
    return ab501versao;
  }
 
  public void setAb501versao(Integer ab501versao) {
    if (isLazy()) {
      loadLazy();
    }
    // A change is reported only when the object already has an id and the new value differs, so
    // filling a new object records nothing; each setter passes its own fixed number to
    // informeAlteracao.
    if (getValorId() != null && !isEquals(this.ab501versao, ab501versao)) {
      informeAlteracao(2);
    }
    this.ab501versao = ab501versao;
  }

  public Ab50 getAb50() {
    if (isLazy()) {
      loadLazy();
    }
    return ab50;
  }
 
  public void setAb50(sam.vo.cgs.base.Ab50Base ab50) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab50, ab50)) {
      informeAlteracao(3);
    }
    // Typed Ab50Base because criaRelacionamentos finds this method reflectively with that type; an
    // argument that is not an Ab50 fails this cast.
    this.ab50 = (Ab50) ab50;
  }

  public String getAb501umc() {
    if (isLazy()) {
      loadLazy();
    }
    return ab501umc;
  }
 
  public void setAb501umc(String ab501umc) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab501umc, ab501umc)) {
      informeAlteracao(4);
    }
    this.ab501umc = ab501umc;
  }

  public Decimal getAb501fccu() {
    if (isLazy()) {
      loadLazy();
    }
    return ab501fccu;
  }
 
  public void setAb501fccu(Decimal ab501fccu) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab501fccu, ab501fccu)) {
      informeAlteracao(5);
    }
    this.ab501fccu = ab501fccu;
  }

  public Decimal getAb501fcci() {
    if (isLazy()) {
      loadLazy();
    }
    return ab501fcci;
  }
 
  public void setAb501fcci(Decimal ab501fcci) {
    if (isLazy()) {
      loadLazy();
    }
    if (getValorId() != null && !isEquals(this.ab501fcci, ab501fcci)) {
      informeAlteracao(6);
    }
    this.ab501fcci = ab501fcci;
  }

  // ---------------------------------------------------------------METODOS
  // AUXILIARES
  @Override
  public void validar() throws ValidacaoCadastroException {


  }

  /**
   * tamanhoRes is this entity's first column in the row; with tamanhoRes 0 the id comes from 0,
   * version 1, Ab50 id 2, ab501umc 3, ab501fccu 4, ab501fcci 5, and custom fields from 6 on.
   */
  public void ormQueryCreate(IResultSetControl res, int tamanhoRes)
      throws Exception {
    ab501id = res.getLong(tamanhoRes + 0);
    ab501versao = res.getInteger(tamanhoRes + 1);
    // Only the Ab50 id is read, so the reference starts as a lazy Ab50 that loads itself when
    // used.
    ab50 = new Ab50(res.getLong(tamanhoRes + 2), true);
    ab501umc = res.getString(tamanhoRes + 3);
    ab501fccu = res.getDecimal(tamanhoRes + 4);
    ab501fcci = res.getDecimal(tamanhoRes + 5);
    PropriedadeCustom[] props = getCustomFields(getClass());
    if (props != null) {
      int resIndice = 0;
      for (int i = 0; i < props.length; i++) {
        resIndice = tamanhoRes + 6 + i;
        Object valor = res.getObject(resIndice, MultiSQLType.NO_TYPED);
        setCustomFieldValue(props[i].getNome(), valor, false);
      }
    }
  }

  /**
   * Any failure, including a missing row, surfaces as a MultitecRuntimeException; isLazy is
   * cleared only after the copy succeeds, so a failed load is tried again on the next access.
   */
  private void loadLazy() {
    try {
      EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
      EntidadeMultitec ent = dao.getInstancia(getClass(), getValorId());
      if (ent == null) {
        throw new MultitecRuntimeException(
            "Registro Lazy não localizado no Banco de Dados. " + "Classe "
                + getClass().getSimpleName() + " Id: " + getValorId() + "");
      }
      ormDuplicarLazy(ent);
      isLazy = false;
    } catch (Exception e) {
      throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
    }
  }

  public void ormDuplicarLazy(EntidadeMultitec entidade) {
    Ab501 _this = (Ab501) entidade;
          ab501id = _this.ab501id;
      ab501versao = _this.ab501versao;
      ab50 = _this.ab50;
      ab501umc = _this.ab501umc;
      ab501fccu = _this.ab501fccu;
      // The Ab50 reference and both Decimal values are taken by reference from the loaded
      // instance.
      ab501fcci = _this.ab501fcci;


    /** Customs */
    PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    // Custom values are taken from the loaded entity.
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        this.setCustomFieldValue(customs[i].getNome(), _this
            .getCustomFieldValue(customs[i].getNome()), false);
      }
    }
  }

  public Object[] ormGetValores() {
    // Sizing from ormGetPropriedades leaves room for custom fields; the getters trigger a lazy
    // load, and Ab50 is written as its id, or null when absent.
    Object[] valores = new Object[ormGetPropriedades().length];
    valores[0] = getAb501id();
    valores[1] = getAb501versao();
    valores[2] = getAb50()==null? null:getAb50().getValorId();
    valores[3] = getAb501umc();
    valores[4] = getAb501fccu();
    valores[5] = getAb501fcci();

    /** Customs */
    PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
    if (customs != null) {
      for (int i = 0; i < customs.length; i++) {
        valores[6 + i] = this.getCustomFieldValue(customs[i].getNome());
      }
    }
    return valores;
  }

  public String getCampoId() {
    return "ab501id";
  }

  public Long getValorId() {
    return ab501id;
  }

  public void ormSetValorId(Long valor) {
    ab501id = valor;
  }

  public String ormGetCampoVersao() {
    return "ab501versao";
  }

  public void ormSetValorVersao(int valor) {
	  // Going through the setter makes a version change reported like any other edit.
	  setAb501versao(valor);
  }

  public int ormGetValorVersao() {
    return this.ab501versao;
  }

  public PropriedadeVO[] ormGetPropriedades() {
    if (super.getCustomFields(this.getClass()) != null) {
      // With custom fields the fixed properties are combined with them by
      // criaPropriedadesAgrupadas; otherwise the fixed array is returned.
      return criaPropriedadesAgrupadas(propriedades);
    }
    return propriedades;
  }

  public String ormGetSequenceName() {
    return "ab_sequence";
  }

  public int ormGetIndexId(int propIndice) {
    // Property positions map one to one onto id indexes, with no offset.
    return 0 + propIndice;
  }

	/**
	 * Builds one relationship: Ab50 joined by ab501item to ab50id and applied through setAb50,
	 * looked up on the runtime class, so subclasses must keep that public signature or a
	 * RuntimeException is thrown.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		try {
			List<Relacionamento> rels = new ArrayList<Relacionamento>(1);
			@SuppressWarnings("unused")
			Relacionamento rel;
			rel = new Relacionamento();
			
			rel = new Relacionamento();
			rel.setJoinName("ab50");
			rel.setEntidadeDoParametro(new Ab50());
			rel.setColunaObjeto("ab501item");
			rel.setColunaParametro("ab50id");
			rel.setMetodo(this.getClass().getMethod("setAb50",Ab50Base.class));
			rels.add(rel);
			
	   		// Returned unmodifiable because the same list is cached in joins and handed to every
	   		// caller.
	   		return Collections.unmodifiableList(rels);
	   	} catch (Exception e) {
	   		throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}


	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {

		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		// A caller gets null here, not an empty list, since this class holds no child collection.
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		for (Relacionamento rel : joins) {
			// Names match ignoring case; an unknown name gives null.
			if (rel.getJoinName().equalsIgnoreCase(name)) {
				return rel;
			}
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		List<Relacionamento> rels = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins) {
			// Only relationships flagged as cascade are kept, and the Ab50 join is not flagged in
			// criaRelacionamentos.
			if(rel.isCascadeJoin()){
				rels.add(rel);
			}
		}
		return rels;
	}
	
  /**
   * Two records are equal when they have the same class, the same Ab50 id and the same ab501umc;
   * id, version and both Decimal values are ignored. This instance is loaded first, and the other
   * loads through its getters.
   */
  @Override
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
    final Ab501 other = (Ab501) obj;
    if(ab50==null){
      if(other.getAb50()!=null){
        return false;
      }
    }else{
	    if(other.getAb50()==null){
	      return false;
	    }
	    if(this.ab50.getValorId()==null){
	    	if(other.getAb50().getValorId()!=null){
	    		return false;
	    	}
	    } else if(!this.ab50.getValorId().equals(other.getAb50().getValorId())){
		        return false;
		    }
    }
    if(ab501umc==null){
      if(other.getAb501umc()!=null){
        return false;
      }
    } else if(!this.ab501umc.equals(other.getAb501umc())){
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    if (isLazy()) {
      loadLazy();
    }
    final StringBuffer buff = new StringBuffer("");
    // Hashes the concatenated Ab50 id and ab501umc, the same fields equals compares; for Ab50 id 3
    // and ab501umc X the hashed text is 3X.
    buff.append((ab50==null || ab50.getValorId()==null)? "" : ab50.getValorId());
    buff.append((ab501umc==null)? "" : ab501umc);
    return buff.toString().hashCode();
  }

  @Override
  public String toString() {
    if (isLazy()) {
      loadLazy();
    }
    int i=0;
    StringBuilder strb = new StringBuilder();
    Object[] programacionProps = ormGetValores();
    // Only the fixed properties are printed, paired with values by position, so custom fields
    // never appear, e.g.
    // ab501id=1;ab501versao=1;ab501item=3;ab501umc=X;ab501fccu=null;ab501fcci=null.
    for (PropriedadeVO prop : propriedades) {
      if(i!=0){
        strb.append(";");
      }
      strb.append(prop.getNome()).append("=").append(programacionProps[i]);
      i++;
    }
    return strb.toString();
  }

}
