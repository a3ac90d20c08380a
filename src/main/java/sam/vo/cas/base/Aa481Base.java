/*
 * Maps a four-column record whose two BIGINT columns hold the ids of an Aa48 and an Aa30,
 * following the same lazy-load and array-position scheme as the other base entities. Reading a row
 * builds lazy Aa48 and Aa30 stubs carrying only those ids, and ormGetValores writes their ids
 * back. criaRelacionamentos describes each link — local column, target id column and setter found
 * by reflection — for the persistence layer, which looks them up by name. Equality and hash depend
 * only on the two linked ids, never on this record's own id.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa48;
import sam.vo.cadastro.Aa481;

public abstract class Aa481Base extends EntidadeMultitec {
  
    
	/**
	 * Positions 2 and 3 hold the linked ids, and their column names differ from the field names:
	 * aa481email feeds aa48, and aa481user feeds aa30.
	 */
	PropriedadeVO[] propriedades = {
            new PropriedadeVO("aa481id", java.sql.Types.BIGINT),  // 0
            new PropriedadeVO("aa481versao",  java.sql.Types.INTEGER),  // 1
            new PropriedadeVO("aa481email",  java.sql.Types.BIGINT),  // 2
            new PropriedadeVO("aa481user",  java.sql.Types.BIGINT),  // 3

    };

    protected Long aa481id;
    protected Integer aa481versao;
    protected Aa48 aa48;
    protected Aa30 aa30;

 //***************************************************************************************************

    public Aa481Base(Long campoid, boolean isLazy){
		super(isLazy);
		this.aa481id = campoid;
		aa481versao = 1;
    }

    /////////////////////////// PROPRIEDADES /////////////////////////////////

    

    public Long getAa481id() {        
        return aa481id;
    }
    
    public void setAa481id(Long id) {
        this.aa481id = id;
    }

    public Integer getAa481versao() {        
        if (isLazy()) loadLazy();
        return aa481versao;
    }
    
    public void setAa481versao(Integer versao) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa481versao, versao))) informeAlteracao(2);
        this.aa481versao = versao;
    }

    public Aa48 getAa48() {        
        if (isLazy()) loadLazy();
        return aa48;
    }
    
    /**
     * The parameter type must stay Aa48Base, because criaRelacionamentos finds this setter by that
     * exact signature; a non-Aa48 argument fails the cast with ClassCastException.
     */
    public void setAa48(Aa48Base objeto) {
        if (isLazy()) loadLazy();
        // The linked objects are compared with isEquals, and a change is reported as position 2
        // plus one.
        if ((getValorId() != null) && (!isEquals(this.aa48, objeto))) informeAlteracao(3);
        this.aa48 = (Aa48)objeto;
    }

    public Aa30 getAa30() {        
        if (isLazy()) loadLazy();
        return aa30;
    }
    
    public void setAa30(Aa30Base objeto) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa30, objeto))) informeAlteracao(4);
        this.aa30 = (Aa30)objeto;
    }

    // Metodos para ORM ///////////////////////////////////////////////////////////////

    public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception{
        this.aa481id  = rs.getLong(indice + 0);
        this.aa481versao  = rs.getInteger(indice + 1);
        // Each stub holds only the id read from the row; its own fields load on first access.
        this.aa48  =  new Aa48(rs.getLong(indice + 2), true);
        this.aa30  =  new Aa30(rs.getLong(indice + 3), true);

        // Campos customizados
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());		
		if (customs != null) {			
			for (int i = 0; i < customs.length; i++) {				
				// Custom values start right after the four base columns, e.g. indice 1 puts the
				// first one at 5.
				setCustomFieldValue(customs[i].getNome(), rs.getObject(indice + 4 +i, MultiSQLType.NO_TYPED), false);
			}
		}
    }
    
    public String getCampoId(){
		return "aa481id";
    }
    
    private void loadLazy(){
        try {
            EntidadeMultitec modelo = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if (modelo == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            ormDuplicarLazy(modelo);
			// The flag is cleared only after copying succeeds, so a failed load can be retried.
			this.isLazy = false;
		} catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
    }
    
    public void ormDuplicarLazy(EntidadeMultitec modelo){
        Aa481 m = (Aa481) modelo;

        this.aa481id  = m.aa481id;
        this.aa481versao  = m.aa481versao;
        // The linked objects are shared with the loaded model, not copied.
        this.aa48  = m.aa48;
        this.aa30  = m.aa30;
        // Campos customizados
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());		
		if (customs != null) {			
			for (int i = 0; i < customs.length; i++) {					
					setCustomFieldValue(customs[i].getNome(), m.getCustomFieldValue(customs[i].getNome()), false);
				
			}
		}
    }

    public Object[] ormGetValores(){
       	Object[] o = new Object[ormGetPropriedades().length];
        o[0] = getAa481id();
        o[1] = getAa481versao();
        // Links are stored as the linked record's id, and a missing link writes null.
        o[2] = (getAa48() == null ? null : getAa48().getValorId());
        o[3] = (getAa30() == null ? null : getAa30().getValorId());
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());		
		if (customs != null) {			
			for (int i = 0; i < customs.length; i++) {				
					o[4 + i] = getCustomFieldValue(customs[i].getNome());				
			}
		}
        return o;
    }

    public Long getValorId(){
		return aa481id;
    }

    public void ormSetValorId(Long valor){
		aa481id = valor;
    }
	

    public String ormGetCampoVersao() {
        return "aa481versao";
    }
    
    public void ormSetValorVersao(int id) {
        setAa481versao(id);
    }
    
    public int ormGetValorVersao() {
        return aa481versao;
    }
    public PropriedadeVO[] ormGetPropriedades() {
    	if (super.getCustomFields(this.getClass()) != null)  			
			return criaPropriedadesAgrupadas(propriedades);
    	else
    		return propriedades;
    }

    public String ormGetSequenceName(){
        return "aa_sequence";
    }

    public int ormGetIndexId(int indice){
        return 0 + indice;
    }

    private List<Relacionamento> joins;

    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
        try{
            Relacionamento join;
            join = new Relacionamento();
            	
            join = new Relacionamento();
            // The join name is what ormGetRelacionamentoByName matches; colunaObjeto is this
            // table's column, and colunaParametro is the id column of the target entity.
            join.setJoinName("aa48");
            join.setEntidadeDoParametro(new Aa48());
            join.setColunaObjeto("aa481email"); // Coluna Objeto
            join.setColunaParametro("aa48id"); // Coluna Parâmetro
            // getMethod needs the exact parameter type, so renaming the setter or changing its
            // signature raises NoSuchMethodException, which surfaces wrapped in the
            // RuntimeException below.
            join.setMetodo(getClass().getMethod("setAa48", Aa48Base.class));
            lista.add(join);
            
            join = new Relacionamento();
            join.setJoinName("aa30");
            join.setEntidadeDoParametro(new Aa30());
            join.setColunaObjeto("aa481user"); // Coluna Objeto
            join.setColunaParametro("aa30id"); // Coluna Parâmetro
            join.setMetodo(getClass().getMethod("setAa30", Aa30Base.class));
            lista.add(join);
            
            // The result is unmodifiable, so callers cannot alter the cached joins.
            return Collections.unmodifiableList(lista);
        } catch(Exception e){
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    public List<Relacionamento> ormGetAllRelacionamentos(){
        // The join list is built lazily once per instance and then reused.
        if (joins == null) joins = criaRelacionamentos();
        return joins;
    }

    public List<Collection> ormGetRegistrosCascade(){
        return null;
    }
	
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception{
        if (joins == null) joins = criaRelacionamentos();
        for(Relacionamento join : joins){
            // Names match case-insensitively, and null is returned when nothing matches.
            if (join.getJoinName().equalsIgnoreCase(nome)) return join;
    	}
        return null;
    }
	
    public List<Relacionamento> ormGetRelacionamentosCascade(){
        if (joins == null) joins = criaRelacionamentos();
        // A new list is returned on each call, holding only the joins flagged as cascade.
        List<Relacionamento> list = new ArrayList<Relacionamento>();
        for(Relacionamento join : joins){
            if (join.isCascadeJoin()) list.add(join);
        }
        return list;
    }	

	@Override
	public void validar() throws ValidacaoCadastroException {		
	}


//*********************************************************************************************************

    public boolean equals(Object n) {
        if (isLazy()) loadLazy();
        if (this == n) {return true;}
	    if (null == n) {return false;}
	    if (getClass() != n.getClass()) {return false;}
	    Aa481 obj = (Aa481) n;
		

		// Each link is compared null-safe first by presence, then by id; the other object's
		// getters load it if it is lazy.
		if (aa48 == null) {
			if (obj.getAa48() != null) return false;
		}
		else if (obj.getAa48() == null) return false;
		else if (this.aa48.getValorId() == null) {
			if (obj.getAa48().getValorId() != null) return false;
		}
		else if (!this.aa48.getValorId().equals(obj.getAa48().getValorId())) return false;

		if (aa30 == null) {
			if (obj.getAa30() != null) return false;
		}
		else if (obj.getAa30() == null) return false;
		else if (this.aa30.getValorId() == null) {
			if (obj.getAa30().getValorId() != null) return false;
		}
		else if (!this.aa30.getValorId().equals(obj.getAa30().getValorId())) return false;

		return true;
    }

    @Override
    public int hashCode(){
		if (isLazy()) loadLazy();
    	StringBuffer s = new StringBuffer("");
        // The ids are concatenated as text, so ids 5 and 12 give "512", the same as 51 and 2;
        // equals still tells those apart, and missing links add nothing.
        s.append((aa48 != null) && (aa48.getValorId() != null) ? (Object) aa48.getValorId() : "");
        s.append((aa30 != null) && (aa30.getValorId() != null) ? (Object) aa30.getValorId() : "");
        return s.toString().hashCode();
    }

    public String toString(){
		if (isLazy()) loadLazy();
        int i=0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the four base properties are printed; custom values are left out.
		PropriedadeVO[] props = propriedades;
		for (PropriedadeVO prop: props) {
			if (i != 0) sb.append(";");
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
    }
}
