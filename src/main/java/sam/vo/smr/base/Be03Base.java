/*
 * Maps one stored record to an object: its id and version, a company reference (Aa65), an asset
 * reference (Ab25), a date, five integer measures, an optional service-order reference (Be25), a
 * string and an integer. An instance built with lazy set holds only its id, and the accessors
 * other than the id ones call loadLazy, which fetches the full record and copies it in through
 * ormDuplicarLazy. ormQueryCreate reads columns in the order of the propriedades array, and
 * ormGetValores writes values back in the same order. Custom fields follow the thirteen fixed
 * columns. Relationship descriptors are built on first use and cached in joins.
 */
package sam.vo.smr.base;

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
import cadastro.Ab25;
import sam.vo.cgs.base.Ab25Base;
import sam.vo.smr.Be03;
import sam.vo.smr.Be25;

public abstract class Be03Base extends EntidadeMultitec {

	/**
	 * The position of each entry is the column offset used by ormQueryCreate and the slot used by
	 * ormGetValores. Each setter passes this position plus one to informeAlteracao: be03nv sits at
	 * 12 and reports 13.
	 */
	PropriedadeVO[] propriedades = {new PropriedadeVO("be03id", Types.BIGINT),new PropriedadeVO("be03versao", Types.INTEGER),new PropriedadeVO("be03empresa", Types.BIGINT),new PropriedadeVO("be03bem", Types.BIGINT),new PropriedadeVO("be03data", Types.DATE),new PropriedadeVO("be03med0", Types.INTEGER),new PropriedadeVO("be03med1", Types.INTEGER),new PropriedadeVO("be03med2", Types.INTEGER),new PropriedadeVO("be03med3", Types.INTEGER),new PropriedadeVO("be03med4", Types.INTEGER),new PropriedadeVO("be03os", Types.BIGINT),new PropriedadeVO("be03du", Types.VARCHAR),new PropriedadeVO("be03nv", Types.INTEGER)};

	/**
	 * Null until a relationship method first runs; after that it holds the unmodifiable list from
	 * criaRelacionamentos.
	 */
	private List<Relacionamento> joins;
	protected Long be03id;
	protected Integer be03versao;
	protected sam.vo.cadastro.Aa65 aa65;
	protected cadastro.Ab25 ab25;
	protected Date be03data;
	protected Integer be03med0;
	protected Integer be03med1;
	protected Integer be03med2;
	protected Integer be03med3;
	protected Integer be03med4;
	protected sam.vo.smr.Be25 be25;
	protected String be03du;
	protected Integer be03nv;

	/**
	 * The version starts at 1. The lazy flag goes to the superclass, and when it is set the
	 * remaining fields stay empty until the first accessor triggers loadLazy.
	 */
	public Be03Base(Long value,boolean lazy){
		super(lazy);
		this.be03id = value;
		this.be03versao = 1;
	}

	public Long getBe03id(){
		return this.be03id;
	}

	public void setBe03id(Long valor){
		this.be03id = valor;
	}

	public Integer getBe03versao(){
		if(isLazy())
			loadLazy();

		return this.be03versao;
	}

	/**
	 * Loading first means the comparison below sees the stored value, not an unloaded null.
	 */
	public void setBe03versao(Integer valor){
		if(isLazy())
			loadLazy();

		// A change is reported only when the record already has an id and the value really
		// differs. For a loaded record at version 3, setting 3 reports nothing and setting 4
		// reports 2.
		if(getValorId()!=null && !isEquals(this.be03versao,valor))
			this.informeAlteracao(2);

		this.be03versao = valor;
	}

	/**
	<b>Empresa<b>
	**/
	public sam.vo.cadastro.Aa65 getAa65(){
		if(isLazy())
			loadLazy();

		return this.aa65;
	}

	/**
	<b>Empresa<b>
	**/
	public void setAa65(sam.vo.cas.base.Aa65Base valor){
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(this.aa65,valor))
			this.informeAlteracao(3);

		this.aa65 = (sam.vo.cadastro.Aa65)valor;
	}

	/**
	<b>Bem<b>
	**/
	public cadastro.Ab25 getAb25(){
		if(isLazy())
			loadLazy();

		return this.ab25;
	}

	/**
	<b>Bem<b>
	**/
	public void setAb25(sam.vo.cgs.base.Ab25Base valor){
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(this.ab25,valor))
			this.informeAlteracao(4);

		this.ab25 = (cadastro.Ab25)valor;
	}

	public Date getBe03data(){
		if(isLazy())
			loadLazy();

		return this.be03data;
	}

	public void setBe03data(Date valor){
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(this.be03data,valor))
			this.informeAlteracao(5);

		this.be03data = valor;
	}

	public Integer getBe03med0(){
		if(isLazy())
			loadLazy();

		return this.be03med0;
	}

	public void setBe03med0(Integer valor){
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(this.be03med0,valor))
			this.informeAlteracao(6);

		this.be03med0 = valor;
	}

	public Integer getBe03med1(){
		if(isLazy())
			loadLazy();

		return this.be03med1;
	}

	public void setBe03med1(Integer valor){
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(this.be03med1,valor))
			this.informeAlteracao(7);

		this.be03med1 = valor;
	}

	public Integer getBe03med2(){
		if(isLazy())
			loadLazy();

		return this.be03med2;
	}

	public void setBe03med2(Integer valor){
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(this.be03med2,valor))
			this.informeAlteracao(8);

		this.be03med2 = valor;
	}

	public Integer getBe03med3(){
		if(isLazy())
			loadLazy();

		return this.be03med3;
	}

	public void setBe03med3(Integer valor){
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(this.be03med3,valor))
			this.informeAlteracao(9);

		this.be03med3 = valor;
	}

	public Integer getBe03med4(){
		if(isLazy())
			loadLazy();

		return this.be03med4;
	}

	public void setBe03med4(Integer valor){
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(this.be03med4,valor))
			this.informeAlteracao(10);

		this.be03med4 = valor;
	}

	/**
	<b>Ordem de serviço<b>
	**/
	public sam.vo.smr.Be25 getBe25(){
		if(isLazy())
			loadLazy();

		return this.be25;
	}

	/**
	<b>Ordem de serviço<b>
	**/
	public void setBe25(sam.vo.smr.base.Be25Base valor){
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(this.be25,valor))
			this.informeAlteracao(11);

		this.be25 = (sam.vo.smr.Be25)valor;
	}

	public String getBe03du(){
		if(isLazy())
			loadLazy();

		return this.be03du;
	}

	public void setBe03du(String valor){
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(this.be03du,valor))
			this.informeAlteracao(12);

		this.be03du = valor;
	}

	public Integer getBe03nv(){
		if(isLazy())
			loadLazy();

		return this.be03nv;
	}

	public void setBe03nv(Integer valor){
		if(isLazy())
			loadLazy();

		if(getValorId()!=null && !isEquals(this.be03nv,valor))
			this.informeAlteracao(13);

		this.be03nv = valor;
	}

	@Override
	public void ormQueryCreate(IResultSetControl result, int indexColumn) throws Exception {

		// Offsets are relative to indexColumn. With indexColumn 5, be03id is read from column 5,
		// be03nv from 17 and the first custom field from 18.
		this.be03id = result.getLong(indexColumn+0);
		this.be03versao = result.getInteger(indexColumn+1);
		// The company and asset references become lazy objects carrying only the id, so reading
		// their other fields later causes a fetch of their own.
		this.aa65 = new Aa65(result.getLong(indexColumn+2),true);
		this.ab25 = new Ab25(result.getLong(indexColumn+3),true);
		this.be03data = result.getDate(indexColumn+4);
		this.be03med0 = result.getInteger(indexColumn+5);
		this.be03med1 = result.getInteger(indexColumn+6);
		this.be03med2 = result.getInteger(indexColumn+7);
		this.be03med3 = result.getInteger(indexColumn+8);
		this.be03med4 = result.getInteger(indexColumn+9);
		// Only the service order checks for a null column, so a record without one gets a null
		// be25 rather than an empty lazy object.
		this.be25 = result.getLong(indexColumn+10)==null?null:new Be25(result.getLong(indexColumn+10),true);
		this.be03du = result.getString(indexColumn+11);
		this.be03nv = result.getInteger(indexColumn+12);

		// Custom fields are read in the order getCustomFields returns them, starting right after
		// the thirteen fixed columns.
		PropriedadeCustom[] cFields = super.getCustomFields(this.getClass());
		if(cFields != null){
			for(int i=0;i < cFields.length;i++)
			{
				this.setCustomFieldValue(cFields[i].getNome(), result.getObject(indexColumn+13 +i, MultiSQLType.NO_TYPED),false);
			}
		}
	}

	private void loadLazy() {
		try {

			// Looks up the full record of this class by its current id. The id must therefore be
			// set before any lazy accessor runs.
			EntidadeMultitec te = new EntidadeMultitecDAO().getInstancia(this.getClass(),this.getValorId());
			if (te==null) {
				// This not-found exception is caught by the catch below and becomes the cause of
				// the general loading error.
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: " + this.getValorId()+"");
			}
			this.ormDuplicarLazy(te);
			// The flag is cleared only after the copy. ormDuplicarLazy assigns fields directly
			// instead of calling setters, so the copy does not re-enter loadLazy.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {
		// The argument must be a Be03. Reference fields are assigned as-is, so both objects share
		// the same Aa65, Ab25 and Be25 instances.
		Be03 objOrg = (Be03)entidadeMultitec;
		
		this.be03id = objOrg.be03id;
		this.be03versao = objOrg.be03versao;
		this.aa65 = objOrg.aa65;
		this.ab25 = objOrg.ab25;
		this.be03data = objOrg.be03data;
		this.be03med0 = objOrg.be03med0;
		this.be03med1 = objOrg.be03med1;
		this.be03med2 = objOrg.be03med2;
		this.be03med3 = objOrg.be03med3;
		this.be03med4 = objOrg.be03med4;
		this.be25 = objOrg.be25;
		this.be03du = objOrg.be03du;
		this.be03nv = objOrg.be03nv;

		PropriedadeCustom[] cFields = super.getCustomFields(this.getClass());
		if(cFields != null){
			for(int i=0;i < cFields.length;i++)
			{
				this.setCustomFieldValue(cFields[i].getNome(), objOrg.getCustomFieldValue(cFields[i].getNome()),false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, which includes the custom properties when there are any.
		// This leaves room for the slots filled after index 12.
		Object values[] = new Object[ormGetPropriedades().length];

		values[0] =  this.getBe03id();
		values[1] =  this.getBe03versao();
		// Foreign-key columns receive the referenced record's id rather than the object.
		values[2] =  this.getAa65()==null?null:this.getAa65().getValorId();
		values[3] =  this.getAb25()==null?null:this.getAb25().getValorId();
		// Converted to java.sql.Date to match the Types.DATE declaration in propriedades.
		values[4] =  this.getBe03data()==null ? null : new java.sql.Date(this.getBe03data().getTime());
		values[5] =  this.getBe03med0();
		values[6] =  this.getBe03med1();
		values[7] =  this.getBe03med2();
		values[8] =  this.getBe03med3();
		values[9] =  this.getBe03med4();
		values[10] =  this.getBe25()==null?null:this.getBe25().getValorId();
		values[11] =  this.getBe03du();
		values[12] =  this.getBe03nv();
		PropriedadeCustom[] cFields = super.getCustomFields(this.getClass());
		if(cFields != null){
			for(int i=0;i < cFields.length;i++)
			{
				values[13 +i] =  this.getCustomFieldValue(cFields[i].getNome());
			}
		}
		return values;
	}

	@Override
	public String getCampoId() {
		return "be03id";
	}

	@Override
	public Long getValorId() {
		return this.be03id;
	}

	@Override
	public void ormSetValorId(Long valor){
		this.be03id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "be03versao";
	}

	@Override
	public void ormSetValorVersao(int value) {
		// Goes through the setter, so a lazy record is loaded and the version change is reported.
		this.setBe03versao(value);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly rather than through the getter, so no lazy load happens here.
		return be03versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, the fixed array is combined with them; otherwise only the
		// thirteen fixed properties are returned.
		if(super.getCustomFields(this.getClass()) != null){
			return this.criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName(){
		return "be_sequence";
	}

	@Override
	public int ormGetIndexId(int idx) {
		return 0+idx;
	}

	/**
	 * Each descriptor links a column of this record to the id column of the referenced entity. It
	 * also holds the setter, found by reflection using the base-class parameter type. A reflection
	 * failure is rethrown as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> listaRelacionamento = new ArrayList<Relacionamento>(3);
		Relacionamento relacionamento;
		try{

			relacionamento = new Relacionamento();

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("aa65");
			relacionamento.setEntidadeDoParametro(new Aa65());
			relacionamento.setColunaObjeto("be03empresa");
			relacionamento.setColunaParametro("aa65id");
			relacionamento.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			listaRelacionamento.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab25");
			relacionamento.setEntidadeDoParametro(new Ab25());
			relacionamento.setColunaObjeto("be03bem");
			relacionamento.setColunaParametro("ab25id");
			relacionamento.setMetodo(this.getClass().getMethod("setAb25", new Class[]{Ab25Base.class}));
			listaRelacionamento.add(relacionamento);
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("be25");
			relacionamento.setEntidadeDoParametro(new Be25());
			relacionamento.setColunaObjeto("be03os");
			relacionamento.setColunaParametro("be25id");
			relacionamento.setMetodo(this.getClass().getMethod("setBe25", new Class[]{Be25Base.class}));
			listaRelacionamento.add(relacionamento);

			return Collections.unmodifiableList(listaRelacionamento);
		} catch (Exception e) {
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
         // Built on the first call and reused afterwards, so every later call returns the same
         // unmodifiable list.
         if (joins == null) {
             joins = criaRelacionamentos();
         }
         return(joins);
	}

	@Override
	public List<Collection> ormGetRegistrosCascade(){
		// Callers get null here, not an empty list.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
         if (joins == null) {
             joins = criaRelacionamentos();
         }
         // Names are matched without regard to case, so "AA65" finds the company relation; an
         // unknown name gives null.
         for (Relacionamento r : joins) {
             if (r.getJoinName().equalsIgnoreCase(joinName)) {
                 return(r);
             }
         }
         return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()  {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        // A new list is built on every call, holding only the descriptors flagged as cascade
        // joins.
        List<Relacionamento> cascJoins = new ArrayList<Relacionamento>();
        for (Relacionamento r : joins) {
            if (r.isCascadeJoin()) {
                cascJoins.add(r);
            }
        }
        return cascJoins;
	}

	@Override
	public boolean equals(Object outroObjeto){
		if(isLazy())
			loadLazy();

		if(this == outroObjeto){
			return true;
		}

		if (null == outroObjeto){
			return false;
		}

		if (getClass() != outroObjeto.getClass() ){
			return false;
		}

		// The other object is read through its getters, so a lazy one is loaded before comparison.
		final Be03 be03 = (Be03) outroObjeto;

		if (this.aa65 == null) {
			if (be03.getAa65() != null){
				return false;
			}
		}else{
			if (be03.getAa65() == null){
				return false;
			}

			if (this.aa65.getValorId() == null) {
				if (be03.getAa65().getValorId() != null)
					return false;
			} else if (!this.aa65.getValorId().equals(be03.getAa65().getValorId()))
				return false;
		}
		if (this.ab25 == null) {
			if (be03.getAb25() != null){
				return false;
			}
		}else{
			if (be03.getAb25() == null){
				return false;
			}

			if (this.ab25.getValorId() == null) {
				if (be03.getAb25().getValorId() != null)
					return false;
			} else if (!this.ab25.getValorId().equals(be03.getAb25().getValorId()))
				return false;
		}
		if (this.be03data == null) {
			if (be03.getBe03data() != null)
				return false;
		} else if (!this.be03data.equals(be03.getBe03data()))
			return false;

		return true;
	}

	@Override
	public int hashCode() {

		if(isLazy())
			loadLazy();

		// Built from the same three values as equals, so equal objects get equal hashes. With
		// company 7, asset 12 and no date, the string hashed is "712".
		final StringBuffer hash = new StringBuffer("");
		hash.append((this.aa65!=null && this.aa65.getValorId() != null  ? this.aa65.getValorId() : ""));
		hash.append((this.ab25!=null && this.ab25.getValorId() != null  ? this.ab25.getValorId() : ""));
		hash.append((this.be03data == null ? "" : this.be03data));
		return hash.toString().hashCode();
	}

	@Override
	public String toString() {
		if(isLazy())
			loadLazy();

		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] values = this.ormGetValores();

		// Iterates the fixed propriedades only, so custom field values are never printed. The
		// output looks like "be03id=5;be03versao=1;be03empresa=7".
		for (PropriedadeVO e : propriedades) {

			if(i != 0)
				sb.append(";");

			sb.append(e.getNome()).append("=").append(values[i]);

			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
