/*
 * Maps one stored record with six fixed columns (id, version, a document reference, a user
 * reference, a date and a time) plus any custom fields to an entity that supports lazy loading,
 * change tracking and join metadata. ormQueryCreate reads the columns by position from baseIndex.
 * ormGetValores writes them back in the same order as propriedades. An object built with flagLazy
 * holds only its id until a getter or setter calls loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The two join descriptions are built
 * on first use and cached in joins.
 */
package sam.vo.srf.base;

import java.sql.Time;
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
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea017;

/**
* Entidade Ea017Base
* 
* * Atributos da Entidade:
*   Long ea017id;
*   Integer ea017versao;
*   Ea01 ea01; Documento 
*   Aa30 aa30; Usuario 
*   Date ea017data;
*   Time ea017hora;
**/
public abstract class Ea017Base extends EntidadeMultitec
{
    /**
     * The order here fixes column positions 0 to 5 for ormQueryCreate, ormGetValores and toString,
     * with custom fields from 6 on; reordering it breaks all three together.
     */
    PropriedadeVO[] propriedades = {
        new PropriedadeVO("ea017id"   ,   Types.BIGINT),
        new PropriedadeVO("ea017versao"   ,   Types.INTEGER),
        new PropriedadeVO("ea017doc"   ,   Types.BIGINT),
        new PropriedadeVO("ea017user"   ,   Types.BIGINT),
        new PropriedadeVO("ea017data"   ,   Types.DATE),
        new PropriedadeVO("ea017hora"   ,   Types.TIME)
    };

    /**
     * Filled on the first call to any of the three relationship methods and reused after that.
     */
    private List<Relacionamento> joins;

	/** id  ea017id*/

	protected Long ea017id;

	/** versao  ea017versao**/

	protected Integer ea017versao;

	/**@see Ea01 Documento**/
	protected Ea01 ea01;

	/**@see Aa30 Usuario**/
	protected Aa30 aa30;

	/** data  ea017data**/

	protected Date ea017data;

	/** hora  ea017hora**/

	protected Time ea017hora;

	/**@param id : id a instanciar e flagLazy serve para indicar se iniciar o objeto utilizando o recurso de lazy load.**/
	public Ea017Base(Long id, boolean flagLazy){
	    super(flagLazy);
	    this.ea017id = id; 
	    // New objects start at version 1; on a lazy object, loadLazy later overwrites this with
	    // the stored value.
	    this.ea017versao = 1;    
	}    

	/**
	* Getter id ea017id
	* @see Long**/
	public Long getEa017id(){
		// Does not call loadLazy, because loadLazy itself needs the id to find the row.
		return ea017id;
	}

	/**
	* Setter id ea017id
	* @see Long**/
	public void setEa017id(Long pEa017id){

		this.ea017id =  pEa017id;
	}

	/**
	* Getter versao ea017versao
	* @see Integer**/
	public Integer getEa017versao(){
		if(this.isLazy()) this.loadLazy();
		return ea017versao;
	}

	/**
	* Setter versao ea017versao
	* @see Integer**/
	public void setEa017versao(Integer pEa017versao){
		if(this.isLazy()) this.loadLazy();

		// Loading first makes the comparison use the stored value. No change is reported while the
		// id is null. The argument is the property's position in propriedades plus one: versao
		// sits at 1 and passes 2, and hora sits at 5 and passes 6.
		if(getValorId() != null && !isEquals(this.ea017versao, pEa017versao))
			informeAlteracao(2);
		this.ea017versao =  pEa017versao;
	}

	/**
	* Getter ea01
	* @see Ea01 ea01**/
	public Ea01 getEa01(){
		if(this.isLazy()) this.loadLazy();
		return ea01;
	}

	/**
	* Setter ea01
	* @see Ea01 ea01**/
	public void setEa01(Ea01Base pEa01){
		if(this.isLazy()) this.loadLazy();

		if(getValorId() != null && !isEquals(this.ea01, pEa01))
			informeAlteracao(3);
		// The cast requires the argument to be an Ea01; any other Ea01Base subclass raises
		// ClassCastException.
		this.ea01 =  (Ea01) pEa01;
	}

	/**
	* Getter aa30
	* @see Aa30 aa30**/
	public Aa30 getAa30(){
		if(this.isLazy()) this.loadLazy();
		return aa30;
	}

	/**
	* Setter aa30
	* @see Aa30 aa30**/
	public void setAa30(Aa30Base pAa30){
		if(this.isLazy()) this.loadLazy();

		if(getValorId() != null && !isEquals(this.aa30, pAa30))
			informeAlteracao(4);
		this.aa30 =  (Aa30) pAa30;
	}

	/**
	* Getter data ea017data
	* @see Date**/
	public Date getEa017data(){
		if(this.isLazy()) this.loadLazy();
		return ea017data;
	}

	/**
	* Setter data ea017data
	* @see Date**/
	public void setEa017data(Date pEa017data){
		if(this.isLazy()) this.loadLazy();

		if(getValorId() != null && !isEquals(this.ea017data, pEa017data))
			informeAlteracao(5);
		this.ea017data =  pEa017data;
	}

	/**
	* Getter hora ea017hora
	* @see Time**/
	public Time getEa017hora(){
		if(this.isLazy()) this.loadLazy();
		return ea017hora;
	}

	/**
	* Setter hora ea017hora
	* @see Time**/
	public void setEa017hora(Time pEa017hora){
		if(this.isLazy()) this.loadLazy();

		if(getValorId() != null && !isEquals(this.ea017hora, pEa017hora))
			informeAlteracao(6);
		this.ea017hora =  pEa017hora;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int baseIndex) throws Exception{
		try{
			// Offsets are relative to baseIndex; with baseIndex 3, id comes from column 3, hora
			// from 8 and the first custom field from 9.
			ea017id =  rs.getLong(baseIndex + 0);

			ea017versao =  rs.getInteger(baseIndex + 1);

			// Both references are built from the foreign key id alone with the lazy flag set, in
			// the same way as this class's own constructor.
			ea01 = new Ea01(rs.getLong(baseIndex + 2),true);

			aa30 = new Aa30(rs.getLong(baseIndex + 3),true);

			ea017data =  rs.getDate(baseIndex + 4);

			ea017hora =  rs.getTime(baseIndex + 5);

			// Custom fields follow the six fixed columns in the order getCustomFields returns
			// them.
			PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if(customFields != null){
				for(int j=0;j < customFields.length;j++){
						setCustomFieldValue(customFields[j].getNome(), rs.getObject(baseIndex + 6 + j, MultiSQLType.NO_TYPED),false);
				}
			}
		}catch(Exception e){
			throw e;
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes"})
	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao =  new EntidadeMultitecDAO();
			// Fetches the complete entity by class and id; a missing row raises the "not located"
			// error below.
			EntidadeMultitec entidade = dao.getInstancia(getClass(),getValorId());

			if(entidade == null)
				throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados."+ " Classe "+ getClass().getSimpleName() +" Id: "+ getValorId() +"");
			this.ormDuplicarLazy(entidade);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the object
			// lazy and the next access tries again.
			this.isLazy = false;

		}catch(Exception e){
			// Every failure, including the not-located error, is wrapped again with this message
			// and keeps the original as the cause.
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy." , e);
		}
	}  

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade){
		// The cast requires entidade to be an Ea017. Reference fields receive the same Ea01 and
		// Aa30 objects held by the loaded instance.
		ea017id =  ((Ea017)entidade).ea017id;

		ea017versao =  ((Ea017)entidade).ea017versao;

		ea01 =  ((Ea017)entidade).ea01;

		aa30 =  ((Ea017)entidade).aa30;

		ea017data =  ((Ea017)entidade).ea017data;

		ea017hora =  ((Ea017)entidade).ea017hora;


		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null){
			for(int i=0;i < customFields.length;i++){
				setCustomFieldValue(customFields[i].getNome(), entidade.getCustomFieldValue(customFields[i].getNome()),false);
			}
		}
	}


	@Override
	public Object[] ormGetValores(){

		// Sized from ormGetPropriedades, which switches to the grouped list when custom fields
		// exist; slots 6 onward hold those fields.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		// Going through the getters triggers loadLazy, so a lazy object yields stored values
		// rather than the constructor defaults.
		valores[0] = this.getEa017id();
		valores[1] = this.getEa017versao();
		// References are stored as their ids, matching the BIGINT columns ea017doc and ea017user.
		valores[2] = this.getEa01() == null ? null : this.getEa01().getValorId();
		valores[3] = this.getAa30() == null ? null : this.getAa30().getValorId();
		// Converts to java.sql.Date while keeping the same milliseconds.
		valores[4] = this.getEa017data() == null ? null : new java.sql.Date(this.getEa017data().getTime());
		valores[5] = this.getEa017hora();


		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null){
			for(int i=0;i < customFields.length;i++){
				valores[6 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}

		return valores;
	}

	@Override
	public String getCampoId(){
		return "ea017id";
	}

	@Override
	public Long getValorId(){
		return this.ea017id;
	}


	@Override
	public void ormSetValorId(Long id){
		this.ea017id = id;
	}

    @Override
    public String ormGetCampoVersao(){
        return "ea017versao";
    }

    @Override
    public void ormSetValorVersao(int versao){
        // Uses the setter so that lazy loading and change reporting apply to version updates too.
        this.setEa017versao(versao);
    }

    @Override
    public int ormGetValorVersao(){
        // Reads the field directly without loadLazy; a null version throws NullPointerException on
        // unboxing.
        return this.ea017versao;
    }

    @Override
    public PropriedadeVO[] ormGetPropriedades(){
        if(super.getCustomFields(this.getClass()) != null)
            return criaPropriedadesAgrupadas(propriedades);            
        return propriedades;
    }

    @Override
    public String ormGetSequenceName(){
        return "ea_sequence";
    }   

    @Override
    public int ormGetIndexId(int baseIndex){
        // The id is the first column, so its index is baseIndex itself.
        return 0 + baseIndex;
    }

    private List<Relacionamento>  criaRelacionamentos(){
        
        List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(2);
        
        try {
            new Relacionamento();
            
			Relacionamento relEa01 = new Relacionamento();
			relEa01.setJoinName("ea01");
			relEa01.setEntidadeDoParametro(new Ea01());
			// colunaObjeto is this record's foreign key column and colunaParametro is the
			// referenced record's id column.
			relEa01.setColunaObjeto("ea017doc");
			relEa01.setColunaParametro("ea01id");
			// getMethod needs the exact declared parameter type, Ea01Base, or it throws
			// NoSuchMethodException.
			relEa01.setMetodo( this.getClass().getMethod("setEa01",Ea01Base.class) );
			relacionamentos.add(relEa01);
        
			Relacionamento relAa30 = new Relacionamento();
			relAa30.setJoinName("aa30");
			relAa30.setEntidadeDoParametro(new Aa30());
			relAa30.setColunaObjeto("ea017user");
			relAa30.setColunaParametro("aa30id");
			relAa30.setMetodo( this.getClass().getMethod("setAa30",Aa30Base.class) );
			relacionamentos.add(relAa30);
        
            // Unmodifiable, so callers cannot change the cached list.
            return Collections.unmodifiableList(relacionamentos);
		} catch (Exception e) {
			// A failed reflective lookup surfaces as an unchecked error at whichever relationship
			// method built the list first.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}

    }
    
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if(joins == null)
            joins = criaRelacionamentos();
        return joins;
    }

    @Override
    public List<Collection> ormGetRegistrosCascade() {
        // Returns no cascade collections for this entity.
        return null;
    }

    
    @Override
    public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
    	if(joins == null)
    		joins = criaRelacionamentos();
    	
    	
    	// Matching ignores case, so "EA01" finds the ea01 join. Returns null when no name matches.
    	for(Relacionamento rel: joins){
    		if(rel.getJoinName().equalsIgnoreCase(nome))
    			return rel;
    	}
    	return null;
    }
    
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if(joins == null)
            joins = criaRelacionamentos();
        
        // Returns a fresh list on each call, holding only the joins flagged for cascade.
        List<Relacionamento> lista = new ArrayList<Relacionamento>();
        for(Relacionamento rel: joins){
            if(rel.isCascadeJoin())
               lista.add(rel);
        }
        return lista;
    }    

	@Override
	public void validar() throws ValidacaoCadastroException{}

	/**
	* Indica se a entidade informada e igual (em valores) a entidade atual
	* @param obj : Objeto a comparar**/
	@Override
	public boolean equals(Object obj){
	    // Equality uses only the ids of the document and user references; id, version, date and
	    // time are ignored. Two records with document 12 and user 3 are equal even when their
	    // dates differ.
	    if(this.isLazy()) this.loadLazy();        

	    if(this == obj)
	    return true;
	    if(null == obj)
	    return false;
	    // Requires exactly the same runtime class, so a subclass instance never equals this one.
	    if(getClass() != obj.getClass())
	    return false;
	    Ea017 other = (Ea017)obj;
	    // A pair where both references are null counts as a match; a pair where only one side is
	    // null does not.
	    if(this.ea01 == null){
	        if(other.getEa01() != null)
	            return false;                
	    }else if(other.getEa01() == null)
	    return false;
	    else if(this.ea01.getValorId() == null){
	        if(other.getEa01().getValorId() != null)
	            return false;
	    }else if(!this.ea01.getValorId().equals(other.getEa01().getValorId()))
	    return false;
	    if(this.aa30 == null){
	        if(other.getAa30() != null)
	            return false;                
	    }else if(other.getAa30() == null)
	    return false;
	    else if(this.aa30.getValorId() == null){
	        if(other.getAa30().getValorId() != null)
	            return false;
	    }else if(!this.aa30.getValorId().equals(other.getAa30().getValorId()))
	    return false;
	    return true;
	}

	/**
	* Gera um hashCode baseado nos valores da entidade. 
	Obs.: Gera o hashCode com base nos campos que definem a entidade e NAO no campo ID.**/
	@Override
	public int hashCode(){
		if(this.isLazy()) this.loadLazy();

	    
	    StringBuffer sb = new StringBuffer("");
	    // Concatenates the two reference ids, using "" for a missing one. Document 12 with user 3
	    // gives "123", the same string as document 1 with user 23. This stays consistent with
	    // equals.
	    sb.append(this.ea01  != null && this.ea01.getValorId() != null ? this.ea01.getValorId() : "" );
	    sb.append(this.aa30  != null && this.aa30.getValorId() != null ? this.aa30.getValorId() : "" );
	    return sb.toString().hashCode();

	}

	/**
	* Exibe os campos da entidade no formato nome=valor, separados por ";" **/
	@Override
	public String toString(){
		if(this.isLazy()) this.loadLazy();

		int indice = 0;
		StringBuilder retorno = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Walks only the six fixed properties, so custom field values from slot 6 onward are not
		// printed. Example output:
		// ea017id=5;ea017versao=1;ea017doc=12;ea017user=3;ea017data=...;ea017hora=....
		for(PropriedadeVO prop : this.propriedades){
			if(indice != 0 ) retorno.append(";");
			retorno.append(prop.getNome()).append("=").append(valores[indice]);
			indice++;
		}
		return retorno.toString();
	}
}
