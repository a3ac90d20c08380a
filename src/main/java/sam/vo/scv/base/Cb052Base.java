/*
 * Maps a row of five fixed columns, plus any custom fields, onto an entity that may begin as a
 * lazy stub holding only its id. Every accessor except the id getter and setter first calls
 * loadLazy, which fetches the stored row through the DAO and copies it in. The propriedades order
 * fixes column offsets in ormQueryCreate, indexes in ormGetValores and the output of toString. Two
 * relations, built once into joins, tie cb052cc to Cb05 and cb052user to Aa30 by their id columns.
 */
package sam.vo.scv.base;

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
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb052;

public abstract class Cb052Base extends EntidadeMultitec {
    //Atributos
	protected Long cb052id;
	protected Integer cb052versao;
	protected Cb05 cb05;
	protected Aa30 aa30;
	protected java.util.Date cb052data;
	
    /**
     * Columns cb052cc and cb052user hold the ids of cb05 and aa30, not the objects; reordering
     * this array shifts every offset and index used below.
     */
    PropriedadeVO[] propriedades = {new PropriedadeVO("cb052id",java.sql.Types.BIGINT),new PropriedadeVO("cb052versao",java.sql.Types.INTEGER),new PropriedadeVO("cb052cc",java.sql.Types.BIGINT),new PropriedadeVO("cb052user",java.sql.Types.BIGINT),new PropriedadeVO("cb052data",java.sql.Types.DATE)};

	//Construtor
	public Cb052Base(Long cb052id, boolean loadLazy) {
		super(loadLazy);
		this.cb052id = cb052id;
		cb052versao = 1;
	}

	//Getters e Setters 
    public Long getCb052id() {
        // Returns the field without loading, so a stub exposes its id and loadLazy can read it
        // through getValorId.
        return cb052id;
    }
    public void setCb052id(Long cb052id) {
        this.cb052id = cb052id;
    }
    public Integer getCb052versao() {
        if(isLazy()) loadLazy();
    	return cb052versao;
    }
    public void setCb052versao(Integer cb052versao) {
        // Loading first makes the comparison below run against the stored value instead of the
        // stub's defaults.
        if(isLazy()) loadLazy();
    	// A change is reported only for a record that already has an id and only when the value
    	// differs; the number is the property's 1-based place in propriedades, so cb052versao,
    	// second, reports 2.
    	if (getValorId() != null && !isEquals(this.cb052versao, cb052versao)) 
    	       informeAlteracao(2);
        this.cb052versao = cb052versao;
    }
    public Cb05 getCb05() {
        if(isLazy()) loadLazy();
    	return cb05;
    }
    public void setCb05(Cb05Base cb05) {
        if(isLazy()) loadLazy();
    	if (getValorId() != null && !isEquals(this.cb05, cb05)) 
    	       informeAlteracao(3);
        this.cb05 = (Cb05)cb05;
    }
    public Aa30 getAa30() {
        if(isLazy()) loadLazy();
    	return aa30;
    }
    public void setAa30(Aa30Base aa30) {
        if(isLazy()) loadLazy();
    	if (getValorId() != null && !isEquals(this.aa30, aa30)) 
    	       informeAlteracao(4);
        this.aa30 = (Aa30)aa30;
    }
    public java.util.Date getCb052data() {
        if(isLazy()) loadLazy();
    	return cb052data;
    }
    public void setCb052data(java.util.Date cb052data) {
        if(isLazy()) loadLazy();
    	if (getValorId() != null && !isEquals(this.cb052data, cb052data)) 
    	       informeAlteracao(5);
        this.cb052data = cb052data;
    }
	
    /**
     * Reads the fixed columns from inicioSubClasse in propriedades order, then one column per
     * custom field; with inicioSubClasse 3 and two custom fields, fixed columns are 3 to 7 and
     * custom ones 8 and 9.
     */
    @Override
    public void ormQueryCreate(IResultSetControl qrctrl, int inicioSubClasse) throws Exception{
    	cb052id = qrctrl.getLong(inicioSubClasse+0);
    	cb052versao = qrctrl.getInteger(inicioSubClasse+1);
    	// Related rows are not joined here; each becomes a lazy stub carrying only the foreign id.
    	cb05 = new Cb05(qrctrl.getLong(inicioSubClasse+2),true);
    	aa30 = new Aa30(qrctrl.getLong(inicioSubClasse+3),true);
    	cb052data = qrctrl.getDate(inicioSubClasse+4);
    	
    	PropriedadeCustom[] customFields = super.getCustomFields(getClass());
    	if(customFields != null){
    		for (int i =0 ; i<customFields.length;i++){
    			setCustomFieldValue(customFields[i].getNome(),qrctrl.getObject(inicioSubClasse+5+i, MultiSQLType.NO_TYPED),false);
    		}
    	}

    }
    
    /**
     * Any failure, including a row that is no longer stored, surfaces as MultitecRuntimeException;
     * isLazy is cleared only after the copy succeeds, so a failed load is retried on the next
     * access.
     */
    private void loadLazy(){
        try{
            EntidadeMultitec registro = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
            if(registro==null) 
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+
                        " Id: "+getValorId()+"");
            ormDuplicarLazy(registro);
            isLazy=false;
        }catch(Exception e){
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
        }
    }
    /**
     * Fields are assigned directly rather than through the setters, so copying reports no changes
     * and does not re-enter loadLazy while isLazy is still true.
     */
    @Override
    public void ormDuplicarLazy(EntidadeMultitec entidadeLazy) {
    	Cb052 tabela = ((Cb052)entidadeLazy);
    	//Atributo modelo
    	cb052id = tabela.cb052id;
    	cb052versao = tabela.cb052versao;
    	cb05 = tabela.cb05;
    	aa30 = tabela.aa30;
    	cb052data = tabela.cb052data;
    	
    	PropriedadeCustom[] customFields = super.getCustomFields(getClass());
    	if(customFields != null){
    		for (int i =0 ; i<customFields.length;i++){
    			setCustomFieldValue(customFields[i].getNome(),tabela.getCustomFieldValue(customFields[i].getNome()),false);
    		}
    	}
    }
    
    /**
     * The array is sized from ormGetPropriedades, so it has room for custom fields after index 4;
     * relations become their ids and the date a java.sql.Date, so a null aa30 gives null at index
     * 3.
     */
    @Override
    public Object[] ormGetValores() {
    	Object[] valores = new Object[ormGetPropriedades().length];
    	valores[0] = getCb052id();
    	valores[1] = getCb052versao();
    	valores[2] = getCb05() == null ? null : getCb05().getValorId() ;
    	valores[3] = getAa30() == null ? null : getAa30().getValorId() ;
    	valores[4] = getCb052data() == null ? null : new java.sql.Date(getCb052data().getTime());
    	
    	PropriedadeCustom[] customFields = super.getCustomFields(getClass());
    	if(customFields != null){
    		for (int i =0 ; i<customFields.length;i++){
    			valores[5+i] = getCustomFieldValue(customFields[i].getNome());
    		}
    	}
        return valores;
    }
    @Override
    public String getCampoId(){
        return "cb052id";
    }
    @Override
    public Long getValorId() {
    	return cb052id;
    }
    @Override
    public void ormSetValorId(Long id) {
    	cb052id = id;
    }
    @Override
    public String ormGetCampoVersao() {
        return "cb052versao";
    }
    
    
    @Override
    public void ormSetValorVersao(int versao) {
    	setCb052versao(versao);
    }
    @Override
    public int ormGetValorVersao() {
    	return cb052versao;
    }
    /**
     * With custom fields the grouped array is returned, making its length five plus the number of
     * custom fields.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades(){
    	if(super.getCustomFields(getClass()) != null)
    		return criaPropriedadesAgrupadas(propriedades);
    	
    	return propriedades;
    }

    @Override
    public String ormGetSequenceName() {
        return "cb_sequence";
    }
    @Override
    public int ormGetIndexId(int index) {
        return 0+index;
    }
    
    
    @Override
    public void validar() throws ValidacaoCadastroException{

    }
   
    
    private List<Relacionamento> joins;
    
    /**
     * Each relation pairs a column of this table with the related entity's id column and the
     * public setter that stores the joined object; setters are looked up by their declared base
     * parameter types, and a failed lookup is rethrown as RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos(){
    	
    	List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
       try{
    		Relacionamento join;
    		join = new Relacionamento();
    		
    		join = new Relacionamento();
    			join.setJoinName("cb05");
    			join.setEntidadeDoParametro(new Cb05());
    			join.setColunaObjeto("cb052cc");
    			join.setColunaParametro("cb05id");
            	join.setMetodo(getClass().getMethod("setCb05",new Class[]{Cb05Base.class}));
               lista.add(join);

    		join = new Relacionamento();
    			join.setJoinName("aa30");
    			join.setEntidadeDoParametro(new Aa30());
    			join.setColunaObjeto("cb052user");
    			join.setColunaParametro("aa30id");
            	join.setMetodo(getClass().getMethod("setAa30",new Class[]{Aa30Base.class}));
               lista.add(join);

	       return Collections.unmodifiableList(lista);
       }catch(Exception e){
	       throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
       }
    }
    
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos(){
    	if(joins == null)
    		 joins = criaRelacionamentos();
    	return joins;
    }
    @Override
    public List<Collection> ormGetRegistrosCascade(){
    	return null;
    }
   
    /**
     * The name match ignores case, so "CB05" finds the cb05 relation; an unknown name gives null.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception{
    	if(joins == null)
    		 joins = criaRelacionamentos();
    	
    	for (Relacionamento relacionamento : joins) 
			if(relacionamento.getJoinName().equalsIgnoreCase(nomeRelacionamento))
				return relacionamento;
    	return null;
    }
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
    	if(joins == null)
      		 joins = criaRelacionamentos();
    	List<Relacionamento> cascades = new ArrayList<Relacionamento>();
    	for (Relacionamento relacionamento : joins) 
    		if(relacionamento.isCascadeJoin())
    			cascades.add(relacionamento);
    	
    	return cascades;
    }

    /*
     * Equals
     */
    @Override
    public boolean equals(Object o){
    	// This object is loaded explicitly because its fields are read directly below, while other
    	// is read through getters that load it.
    	if(isLazy()) loadLazy();
        
    	if (this == o) return true; 
    	if (null == o) return false; 
    	if (getClass() != o.getClass()) return false; 
    	
    	Cb052 other = (Cb052) o;
    	
    	// Only the ids of cb05 and aa30 are compared, so cb052id, version and date are ignored; a
    	// null relation matches only null, and a relation without an id matches only another
    	// without one.
    	if(cb05 == null){
    		if(other.getCb05() == null);
    		else	return false;
    	}else{
    		if(other.getCb05() == null) return false;
	        if(cb05.getValorId() == null){
	    		if(other.getCb05().getValorId() == null);
	    		else	return false;
	    	}else{
	    		if(!cb05.getValorId().equals(other.getCb05().getValorId())) return false;
	    	}
    	}
    	if(aa30 == null){
    		if(other.getAa30() == null);
    		else	return false;
    	}else{
    		if(other.getAa30() == null) return false;
	        if(aa30.getValorId() == null){
	    		if(other.getAa30().getValorId() == null);
	    		else	return false;
	    	}else{
	    		if(!aa30.getValorId().equals(other.getAa30().getValorId())) return false;
	    	}
    	}
    	return true;
    }

    /*
     * HashCode
     */
    @Override
    public int hashCode(){
    	if(isLazy()) loadLazy();
        StringBuffer hashCode = new StringBuffer("");
		// Uses the same fields as equals, so equal objects hash alike; ids are joined as text, so
		// cb05 12 with aa30 3 and cb05 1 with aa30 23 both hash "123".
		hashCode.append((cb05==null||cb05.getValorId()==null)?"":cb05.getValorId());
		hashCode.append((aa30==null||aa30.getValorId()==null)?"":aa30.getValorId());
        return hashCode.toString().hashCode();
    }

	/**
	 * Walks only the fixed propriedades, so custom fields are left out; output looks like
	 * cb052id=7;cb052versao=1;cb052cc=12;... with relation ids in place of objects.
	 */
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		int i=0;
		
		StringBuilder texto = new StringBuilder();
		Object[] atributos = ormGetValores();
		
		for (PropriedadeVO propriedadeVO : propriedades) {
			if(i != 0) texto.append(";");
			texto.append(propriedadeVO.getNome()).append("=").append(atributos[i++]);
		}
		
	    return texto.toString();
	}

}
