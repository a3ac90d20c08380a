/*
 * Maps one database record of nine typed columns, plus any custom fields registered for the
 * concrete class, onto fields for the EntidadeMultitec persistence layer. Data arrives through
 * ormQueryCreate from a result set. Alternatively, an instance built lazy with only an id fetches
 * a full Aa47 through loadLazy on first use of a non-id getter or setter, and ormDuplicarLazy
 * copies it in. ormGetPropriedades and ormGetValores return parallel arrays in the propriedades
 * order, with custom fields appended after position 8. Setters report changes through
 * informeAlteracao only once an id exists, and equals and hashCode both depend on aa47codigo
 * alone.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa47;

public abstract class Aa47Base extends EntidadeMultitec {
  
    
	/**
	 * Position in this array is the contract shared by ormQueryCreate offsets, ormGetValores slots
	 * and toString name/value pairing, so adding or moving a column means changing all three
	 * together.
	 */
	PropriedadeVO[] propriedades = {
            new PropriedadeVO("aa47id", java.sql.Types.BIGINT),  // 0
            new PropriedadeVO("aa47versao",  java.sql.Types.INTEGER),  // 1
            new PropriedadeVO("aa47codigo",  java.sql.Types.VARCHAR),  // 2
            new PropriedadeVO("aa47descr",  java.sql.Types.VARCHAR),  // 3
            new PropriedadeVO("aa47nis",  java.sql.Types.VARCHAR),  // 4
            new PropriedadeVO("aa47esocial",  java.sql.Types.VARCHAR),  // 5
            new PropriedadeVO("aa47di",  java.sql.Types.DATE),  // 6
            new PropriedadeVO("aa47du",  java.sql.Types.VARCHAR),  // 7
            new PropriedadeVO("aa47nv",  java.sql.Types.INTEGER),  // 8

    };

    /**
     * The id is read and written without loadLazy, because loadLazy needs this value to find the
     * record.
     */
    protected Long aa47id;
    protected Integer aa47versao;
    protected String aa47codigo;
    protected String aa47descr;
    protected String aa47nis;
    protected String aa47esocial;
    protected Date aa47di;
    protected String aa47du;
    protected Integer aa47nv;

 //***************************************************************************************************

    public Aa47Base(Long campoid, boolean isLazy){
		// When isLazy is true only the id is meaningful; the version starts at 1 and is
		// overwritten when the record loads.
		super(isLazy);
		this.aa47id = campoid;
		aa47versao = 1;
    }

    /////////////////////////// PROPRIEDADES /////////////////////////////////

    

    public Long getAa47id() {        
        return aa47id;
    }
    
    /**
     * Unlike the other setters, changing the id is never reported through informeAlteracao.
     */
    public void setAa47id(Long id) {
        this.aa47id = id;
    }

    public Integer getAa47versao() {        
        if (isLazy()) loadLazy();
        return aa47versao;
    }
    
    public void setAa47versao(Integer versao) {
        // Loading first matters: otherwise the comparison below would see an unloaded value, and a
        // later lazy load would overwrite the value assigned here.
        if (isLazy()) loadLazy();
        // The number passed is the field's position in propriedades plus one (versao sits at 1, so
        // 2); records without an id report no change, and isEquals keeps an identical value from
        // being marked.
        if ((getValorId() != null) && (!isEquals(this.aa47versao, versao))) informeAlteracao(2);
        this.aa47versao = versao;
    }

    public String getAa47codigo() {        
        if (isLazy()) loadLazy();
        return aa47codigo;
    }
    
    public void setAa47codigo(String codigo) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa47codigo, codigo))) informeAlteracao(3);
        this.aa47codigo = codigo;
    }

    public String getAa47descr() {        
        if (isLazy()) loadLazy();
        return aa47descr;
    }
    
    public void setAa47descr(String descr) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa47descr, descr))) informeAlteracao(4);
        this.aa47descr = descr;
    }

    public String getAa47nis() {        
        if (isLazy()) loadLazy();
        return aa47nis;
    }
    
    public void setAa47nis(String nis) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa47nis, nis))) informeAlteracao(5);
        this.aa47nis = nis;
    }

    public String getAa47esocial() {        
        if (isLazy()) loadLazy();
        return aa47esocial;
    }
    
    public void setAa47esocial(String esocial) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa47esocial, esocial))) informeAlteracao(6);
        this.aa47esocial = esocial;
    }

    public Date getAa47di() {        
        if (isLazy()) loadLazy();
        return aa47di;
    }
    
    public void setAa47di(Date di) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa47di, di))) informeAlteracao(7);
        this.aa47di = di;
    }

    public String getAa47du() {        
        if (isLazy()) loadLazy();
        return aa47du;
    }
    
    public void setAa47du(String du) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa47du, du))) informeAlteracao(8);
        this.aa47du = du;
    }

    public Integer getAa47nv() {        
        if (isLazy()) loadLazy();
        return aa47nv;
    }
    
    public void setAa47nv(Integer nv) {
        if (isLazy()) loadLazy();
        if ((getValorId() != null) && (!isEquals(this.aa47nv, nv))) informeAlteracao(9);
        this.aa47nv = nv;
    }

    // Metodos para ORM ///////////////////////////////////////////////////////////////

    public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception{
        // indice is the result-set position of aa47id and the other columns follow consecutively,
        // e.g. indice 1 puts aa47nv at 9 and the first custom field at 10.
        this.aa47id  = rs.getLong(indice + 0);
        this.aa47versao  = rs.getInteger(indice + 1);
        this.aa47codigo  = rs.getString(indice + 2);
        this.aa47descr  = rs.getString(indice + 3);
        this.aa47nis  = rs.getString(indice + 4);
        this.aa47esocial  = rs.getString(indice + 5);
        this.aa47di  = rs.getDate(indice + 6);
        this.aa47du  = rs.getString(indice + 7);
        this.aa47nv  = rs.getInteger(indice + 8);

        // Campos customizados
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());		
		if (customs != null) {			
			for (int i = 0; i < customs.length; i++) {				
				// Custom values are read untyped starting right after the nine base columns, in
				// the order getCustomFields returns them.
				setCustomFieldValue(customs[i].getNome(), rs.getObject(indice + 9 +i, MultiSQLType.NO_TYPED), false);
			}
		}
    }
    
    public String getCampoId(){
		return "aa47id";
    }
    
    private void loadLazy(){
        try {
            // The not-found exception thrown here is caught below like any other and rewrapped
            // with the generic message, so its detail survives only as the cause.
            EntidadeMultitec modelo = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
            if (modelo == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
            ormDuplicarLazy(modelo);
			// The flag is cleared only after copying succeeds, so a failed load leaves the object
			// lazy and the next access tries again.
			this.isLazy = false;
		} catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
    }
    
    public void ormDuplicarLazy(EntidadeMultitec modelo){
        // getInstancia is called with getClass(), so the model is expected to be an Aa47; its
        // fields are read directly, which avoids triggering its own lazy loading.
        Aa47 m = (Aa47) modelo;

        this.aa47id  = m.aa47id;
        this.aa47versao  = m.aa47versao;
        this.aa47codigo  = m.aa47codigo;
        this.aa47descr  = m.aa47descr;
        this.aa47nis  = m.aa47nis;
        this.aa47esocial  = m.aa47esocial;
        this.aa47di  = m.aa47di;
        this.aa47du  = m.aa47du;
        this.aa47nv  = m.aa47nv;
        // Campos customizados
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());		
		if (customs != null) {			
			for (int i = 0; i < customs.length; i++) {					
					// Custom values are copied by name, so the order of getCustomFields need not
					// match between the two objects.
					setCustomFieldValue(customs[i].getNome(), m.getCustomFieldValue(customs[i].getNome()), false);
				
			}
		}
    }

    public Object[] ormGetValores(){
       	// The length includes custom slots only when ormGetPropriedades returns the grouped array,
       	// matching the loop below.
       	Object[] o = new Object[ormGetPropriedades().length];
        // Values are taken through the getters, so calling this on a lazy instance loads it fully
        // first.
        o[0] = getAa47id();
        o[1] = getAa47versao();
        o[2] = getAa47codigo();
        o[3] = getAa47descr();
        o[4] = getAa47nis();
        o[5] = getAa47esocial();
        // The date is converted to java.sql.Date to match the DATE type declared at position 6;
        // null stays null.
        o[6] = (getAa47di() == null ? null : new java.sql.Date(getAa47di().getTime()));
        o[7] = getAa47du();
        o[8] = getAa47nv();
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());		
		if (customs != null) {			
			for (int i = 0; i < customs.length; i++) {				
					o[9 + i] = getCustomFieldValue(customs[i].getNome());				
			}
		}
        return o;
    }

    public Long getValorId(){
		return aa47id;
    }

    public void ormSetValorId(Long valor){
		aa47id = valor;
    }
	

    public String ormGetCampoVersao() {
        return "aa47versao";
    }
    
    public void ormSetValorVersao(int id) {
        // Going through the setter means a version change on a record with an id is reported as
        // change 2.
        setAa47versao(id);
    }
    
    public int ormGetValorVersao() {
        // Reads the field directly without loadLazy and unboxes it, so a null version raises
        // NullPointerException.
        return aa47versao;
    }
    public PropriedadeVO[] ormGetPropriedades() {
    	// With custom fields, the base array is combined with them by criaPropriedadesAgrupadas;
    	// otherwise the shared base array itself is returned.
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

    /**
     * This entity declares no joins, so the list is empty and unmodifiable.
     */
    private List<Relacionamento> criaRelacionamentos() {
        List<Relacionamento> lista = new ArrayList<Relacionamento>(0);
        try{
            return Collections.unmodifiableList(lista);
        } catch(Exception e){
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
    }

    public List<Relacionamento> ormGetAllRelacionamentos(){
        // The list is built once per instance and cached in joins.
        if (joins == null) joins = criaRelacionamentos();
        return joins;
    }

    public List<Collection> ormGetRegistrosCascade(){
        return null;
    }
	
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception{
        if (joins == null) joins = criaRelacionamentos();
        for(Relacionamento join : joins){
            // Names match case-insensitively; null is returned when no join has that name.
            if (join.getJoinName().equalsIgnoreCase(nome)) return join;
    	}
        return null;
    }
	
    public List<Relacionamento> ormGetRelacionamentosCascade(){
        if (joins == null) joins = criaRelacionamentos();
        // A new mutable list is built on each call, holding only the joins flagged as cascade.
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
        // The other object's code is read through its getter, so it is loaded too if it is lazy.
        if (isLazy()) loadLazy();
        if (this == n) {return true;}
	    if (null == n) {return false;}
	    if (getClass() != n.getClass()) {return false;}
	    Aa47 obj = (Aa47) n;
		

		// Only the code decides equality, so two records with different ids but the same code are
		// equal; null codes match only each other.
		if (this.aa47codigo == null) {
			if (obj.getAa47codigo() != null) return false;
		}
		else if (!this.aa47codigo.equals(obj.getAa47codigo())) return false;
		

		return true;
    }

    @Override
    public int hashCode(){
		if (isLazy()) loadLazy();
    	StringBuffer s = new StringBuffer("");
        // A null code contributes empty text, so the hash depends on the code alone, as equals
        // does.
        s.append(this.aa47codigo == null ? "" : this.aa47codigo);
        return s.toString().hashCode();
    }

    public String toString(){
		if (isLazy()) loadLazy();
        int i=0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the nine base properties are printed; custom values present in valores are left
		// out.
		PropriedadeVO[] props = propriedades;
		for (PropriedadeVO prop: props) {
			if (i != 0) sb.append(";");
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
    }
}
