/*
 * Maps 28 fixed persisted properties, plus any custom fields, onto the fields of an
 * EntidadeMultitec entity, with lazy loading, change reporting and join metadata for the ORM
 * layer. ormQueryCreate fills an instance from result-set columns in the order of propriedades,
 * then reads the custom fields; ormGetValores flattens it back in the same order for writing. An
 * instance that isLazy() reports as lazy holds only its id until a getter, a setter, equals,
 * hashCode or toString calls loadLazy. loadLazy fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters other than setFb40id report
 * changed values by position through informeAlteracao once the record has an id, and the single
 * join to Aa65 is built on first request and cached.
 */
package sam.vo.sfp.base;

import java.util.Collections;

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
import sam.vo.sfp.Fb40;

/**
 * Object dominio de Fb40Base
 *
 */
public abstract class Fb40Base extends EntidadeMultitec
{
        /**
         * Fixed property list whose order is shared by three places: ormQueryCreate reads columns
         * in this order, ormGetValores indexes its array this way, and each setter passes this
         * 1-based position to informeAlteracao (fb40ano is entry 4, so setFb40ano reports 4).
         * fb40empresa holds the id of the related Aa65 rather than a field of its own. Reordering
         * or inserting an entry means changing all three together, and custom fields always come
         * after these 28.
         */
        PropriedadeVO[] propriedades = new PropriedadeVO[] {
    			new PropriedadeVO("fb40id", java.sql.Types.BIGINT),
    			new PropriedadeVO("fb40versao", java.sql.Types.INTEGER),      
    			new PropriedadeVO("fb40empresa", java.sql.Types.BIGINT), 
    			new PropriedadeVO("fb40ano", java.sql.Types.INTEGER), 
    			new PropriedadeVO("fb40mes", java.sql.Types.INTEGER), 
    			new PropriedadeVO("fb40dedlicmat", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40recevedesp", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40origemrec", java.sql.Types.INTEGER), 
    			new PropriedadeVO("fb40prodpf", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40prodpj", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40procnum", java.sql.Types.INTEGER), 
    			new PropriedadeVO("fb40procano", java.sql.Types.INTEGER), 
    			new PropriedadeVO("fb40procvara", java.sql.Types.INTEGER), 
    			new PropriedadeVO("fb40procdti", java.sql.Types.DATE), 
    			new PropriedadeVO("fb40procdtf", java.sql.Types.DATE), 
    			new PropriedadeVO("fb40compvlr", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40compdti", java.sql.Types.DATE), 
    			new PropriedadeVO("fb40compdtf", java.sql.Types.DATE), 
    			new PropriedadeVO("fb40cainss", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40caent", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40cacom", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40cacoment", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40caevedesp", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40parcfgts1", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40parcfgts2", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40parcfgts3", java.sql.Types.DOUBLE), 
    			new PropriedadeVO("fb40du", java.sql.Types.VARCHAR), 
    			new PropriedadeVO("fb40nv", java.sql.Types.INTEGER) 
	    };

        /**
         * Relationship list built by criaRelacionamentos on first use and reused afterwards; it
         * stays null until one of the ormGet relationship methods runs.
         */
        private java.util.List<Relacionamento> joins;
    	protected Long fb40id;    

    	protected Integer fb40versao;    

    	/**
    	 * Related record persisted through column fb40empresa: ormGetValores writes only its id,
    	 * and ormQueryCreate fills this field with a lazy Aa65 carrying that id.
    	 */
    	protected Aa65 aa65;    

    	protected Integer fb40ano;    

    	protected Integer fb40mes;    

    	protected sam.types.Decimal fb40dedlicmat;    

    	protected sam.types.Decimal fb40recevedesp;    

    	protected Integer fb40origemrec;    

    	protected sam.types.Decimal fb40prodpf;    

    	protected sam.types.Decimal fb40prodpj;    

    	protected Integer fb40procnum;    

    	protected Integer fb40procano;    

    	protected Integer fb40procvara;    

    	protected java.util.Date fb40procdti;    

    	protected java.util.Date fb40procdtf;    

    	protected sam.types.Decimal fb40compvlr;    

    	protected java.util.Date fb40compdti;    

    	protected java.util.Date fb40compdtf;    

    	protected sam.types.Decimal fb40cainss;    

    	protected sam.types.Decimal fb40caent;    

    	protected sam.types.Decimal fb40cacom;    

    	protected sam.types.Decimal fb40cacoment;    

    	protected sam.types.Decimal fb40caevedesp;    

    	protected sam.types.Decimal fb40parcfgts1;    

    	protected sam.types.Decimal fb40parcfgts2;    

    	protected sam.types.Decimal fb40parcfgts3;    

    	protected String fb40du;    

    	protected Integer fb40nv;    

		/**
		 * Sets only the id and a starting version of 1. When isLazy() reports true, every other
		 * field stays null until the first access triggers loadLazy, which also replaces this
		 * version with the stored one.
		 */
		public Fb40Base(Long pId, boolean pFlagLazy) {
    		super(pFlagLazy);
    		this.fb40id = pId;
    		this.fb40versao = 1;
    	}

    	/**
    	 * Neither id accessor triggers loadLazy, because the id is known from construction and is
    	 * the very key loadLazy uses to fetch the record.
    	 */
    	public Long getFb40id() {
    		return fb40id;
    	}

    	public void setFb40id(Long valor) {
    		this.fb40id = valor;
		}

    	/**
    	 * Every getter after this one follows the same pattern: load the full record first if
    	 * still lazy, so a lazy instance never hands out its unloaded null fields.
    	 */
    	public Integer getFb40versao() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40versao;
    	}

    	/**
    	 * Every setter after this one follows the same pattern. Loading first matters twice: the
    	 * change check compares against the stored value rather than an unloaded null, and a later
    	 * load cannot overwrite the new value, since loadLazy copies every field. informeAlteracao
    	 * runs only when the record already has an id and isEquals finds the value different; its
    	 * argument is the property's 1-based position in propriedades, here 2 for fb40versao.
    	 */
    	public void setFb40versao(Integer valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40versao,valor)) {
    			informeAlteracao(2);
    		}
			this.fb40versao = valor;
		}

    	public Aa65 getAa65() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return aa65;
    	}

    	/**
    	 * Takes the base type but casts it to Aa65, so the value must be an Aa65 or null. The
    	 * change is reported as position 3, the fb40empresa column.
    	 */
    	public void setAa65(Aa65Base valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(aa65,valor)) {
    			informeAlteracao(3);
    		}
			this.aa65 =  (Aa65) valor;
		}

    	public Integer getFb40ano() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40ano;
    	}

    	public void setFb40ano(Integer valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40ano,valor)) {
    			informeAlteracao(4);
    		}
			this.fb40ano = valor;
		}

    	public Integer getFb40mes() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40mes;
    	}

    	public void setFb40mes(Integer valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40mes,valor)) {
    			informeAlteracao(5);
    		}
			this.fb40mes = valor;
		}

    	public sam.types.Decimal getFb40dedlicmat() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40dedlicmat;
    	}

    	public void setFb40dedlicmat(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40dedlicmat,valor)) {
    			informeAlteracao(6);
    		}
			this.fb40dedlicmat = valor;
		}

    	public sam.types.Decimal getFb40recevedesp() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40recevedesp;
    	}

    	public void setFb40recevedesp(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40recevedesp,valor)) {
    			informeAlteracao(7);
    		}
			this.fb40recevedesp = valor;
		}

    	public Integer getFb40origemrec() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40origemrec;
    	}

    	public void setFb40origemrec(Integer valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40origemrec,valor)) {
    			informeAlteracao(8);
    		}
			this.fb40origemrec = valor;
		}

    	public sam.types.Decimal getFb40prodpf() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40prodpf;
    	}

    	public void setFb40prodpf(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40prodpf,valor)) {
    			informeAlteracao(9);
    		}
			this.fb40prodpf = valor;
		}

    	public sam.types.Decimal getFb40prodpj() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40prodpj;
    	}

    	public void setFb40prodpj(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40prodpj,valor)) {
    			informeAlteracao(10);
    		}
			this.fb40prodpj = valor;
		}

    	public Integer getFb40procnum() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40procnum;
    	}

    	public void setFb40procnum(Integer valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40procnum,valor)) {
    			informeAlteracao(11);
    		}
			this.fb40procnum = valor;
		}

    	public Integer getFb40procano() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40procano;
    	}

    	public void setFb40procano(Integer valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40procano,valor)) {
    			informeAlteracao(12);
    		}
			this.fb40procano = valor;
		}

    	public Integer getFb40procvara() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40procvara;
    	}

    	public void setFb40procvara(Integer valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40procvara,valor)) {
    			informeAlteracao(13);
    		}
			this.fb40procvara = valor;
		}

    	public java.util.Date getFb40procdti() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40procdti;
    	}

    	/**
    	 * Dates are held as java.util.Date in this class; only ormGetValores turns them into
    	 * java.sql.Date for writing.
    	 */
    	public void setFb40procdti(java.util.Date valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40procdti,valor)) {
    			informeAlteracao(14);
    		}
			this.fb40procdti = valor;
		}

    	public java.util.Date getFb40procdtf() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40procdtf;
    	}

    	public void setFb40procdtf(java.util.Date valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40procdtf,valor)) {
    			informeAlteracao(15);
    		}
			this.fb40procdtf = valor;
		}

    	public sam.types.Decimal getFb40compvlr() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40compvlr;
    	}

    	public void setFb40compvlr(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40compvlr,valor)) {
    			informeAlteracao(16);
    		}
			this.fb40compvlr = valor;
		}

    	public java.util.Date getFb40compdti() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40compdti;
    	}

    	public void setFb40compdti(java.util.Date valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40compdti,valor)) {
    			informeAlteracao(17);
    		}
			this.fb40compdti = valor;
		}

    	public java.util.Date getFb40compdtf() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40compdtf;
    	}

    	public void setFb40compdtf(java.util.Date valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40compdtf,valor)) {
    			informeAlteracao(18);
    		}
			this.fb40compdtf = valor;
		}

    	public sam.types.Decimal getFb40cainss() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40cainss;
    	}

    	public void setFb40cainss(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40cainss,valor)) {
    			informeAlteracao(19);
    		}
			this.fb40cainss = valor;
		}

    	public sam.types.Decimal getFb40caent() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40caent;
    	}

    	public void setFb40caent(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40caent,valor)) {
    			informeAlteracao(20);
    		}
			this.fb40caent = valor;
		}

    	public sam.types.Decimal getFb40cacom() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40cacom;
    	}

    	public void setFb40cacom(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40cacom,valor)) {
    			informeAlteracao(21);
    		}
			this.fb40cacom = valor;
		}

    	public sam.types.Decimal getFb40cacoment() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40cacoment;
    	}

    	public void setFb40cacoment(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40cacoment,valor)) {
    			informeAlteracao(22);
    		}
			this.fb40cacoment = valor;
		}

    	public sam.types.Decimal getFb40caevedesp() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40caevedesp;
    	}

    	public void setFb40caevedesp(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40caevedesp,valor)) {
    			informeAlteracao(23);
    		}
			this.fb40caevedesp = valor;
		}

    	public sam.types.Decimal getFb40parcfgts1() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40parcfgts1;
    	}

    	public void setFb40parcfgts1(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40parcfgts1,valor)) {
    			informeAlteracao(24);
    		}
			this.fb40parcfgts1 = valor;
		}

    	public sam.types.Decimal getFb40parcfgts2() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40parcfgts2;
    	}

    	public void setFb40parcfgts2(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40parcfgts2,valor)) {
    			informeAlteracao(25);
    		}
			this.fb40parcfgts2 = valor;
		}

    	public sam.types.Decimal getFb40parcfgts3() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40parcfgts3;
    	}

    	public void setFb40parcfgts3(sam.types.Decimal valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40parcfgts3,valor)) {
    			informeAlteracao(26);
    		}
			this.fb40parcfgts3 = valor;
		}

    	public String getFb40du() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40du;
    	}

    	public void setFb40du(String valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40du,valor)) {
    			informeAlteracao(27);
    		}
			this.fb40du = valor;
		}

    	public Integer getFb40nv() {
    		if (isLazy()) {
    			loadLazy();
    		}
    		return fb40nv;
    	}

    	public void setFb40nv(Integer valor) {
    		if(isLazy()) {
    			loadLazy();
    		}
    		if ((getValorId()!=null) && !isEquals(fb40nv,valor)) {
    			informeAlteracao(28);
    		}
			this.fb40nv = valor;
		}

	    /**
	     * Fills this instance from consecutive columns starting at indexInicial, in exactly the
	     * order of propriedades, and then reads custom fields from the columns that follow. Fields
	     * are assigned directly, not through setters, so no change is reported and no lazy load is
	     * triggered.
	     */
	    @Override
		public void ormQueryCreate(IResultSetControl resultSet, int indexInicial) throws Exception {
			// qtdCampos counts the columns consumed. Each post-increment uses the current offset
			// and then advances it, so with indexInicial 1 fb40id comes from column 1, fb40nv from
			// column 28, and qtdCampos ends at 28.
			int qtdCampos = 0;
	  		this.fb40id = resultSet.getLong(indexInicial + qtdCampos++);
	  		this.fb40versao = resultSet.getInteger(indexInicial + qtdCampos++);
			// Only the id of the related record is read here. The Aa65 is created lazy, so its own
			// fields load on first access.
			this.aa65 = new Aa65(resultSet.getLong(indexInicial + qtdCampos++),true);
	  		this.fb40ano = resultSet.getInteger(indexInicial + qtdCampos++);
	  		this.fb40mes = resultSet.getInteger(indexInicial + qtdCampos++);
	  		this.fb40dedlicmat = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40recevedesp = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40origemrec = resultSet.getInteger(indexInicial + qtdCampos++);
	  		this.fb40prodpf = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40prodpj = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40procnum = resultSet.getInteger(indexInicial + qtdCampos++);
	  		this.fb40procano = resultSet.getInteger(indexInicial + qtdCampos++);
	  		this.fb40procvara = resultSet.getInteger(indexInicial + qtdCampos++);
	  		this.fb40procdti = resultSet.getDate(indexInicial + qtdCampos++);
	  		this.fb40procdtf = resultSet.getDate(indexInicial + qtdCampos++);
	  		this.fb40compvlr = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40compdti = resultSet.getDate(indexInicial + qtdCampos++);
	  		this.fb40compdtf = resultSet.getDate(indexInicial + qtdCampos++);
	  		this.fb40cainss = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40caent = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40cacom = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40cacoment = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40caevedesp = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40parcfgts1 = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40parcfgts2 = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40parcfgts3 = resultSet.getDecimal(indexInicial + qtdCampos++);
	  		this.fb40du = resultSet.getString(indexInicial + qtdCampos++);
	  		this.fb40nv = resultSet.getInteger(indexInicial + qtdCampos++);
	  		// Custom fields start right after the 28 fixed columns: with indexInicial 1, custom
	  		// field i is read untyped from column 29 + i.
	  		PropriedadeCustom[] campos = super.getCustomFields(getClass());
	    	if (campos != null) {
	    		for (int i=0; i< campos.length; i++) {
	    			setCustomFieldValue(campos[i].getNome(), resultSet.getObject(indexInicial + qtdCampos + i, MultiSQLType.NO_TYPED), false);
	    		}
	    	}
		}

		/**
		 * Fetches the full record by class and id through a new DAO and copies it into this
		 * instance. A missing record throws inside the try, so the caller receives it wrapped in
		 * the outer 'Erro ao carregar registro Lazy.' exception, as happens with any DAO failure.
		 * The lazy flag is cleared only after the copy succeeds, so a failed load leaves the
		 * instance lazy and the next access tries again.
		 */
		private void loadLazy() {
    		try
    		{
    			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
        		final EntidadeMultitec multitec = dao.getInstancia(this.getClass(), this.getValorId());

				if (multitec == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");

				ormDuplicarLazy(multitec);
    			this.isLazy = false;
    		}
			catch(Exception e)
    		{
    			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
    		}
    	}

    	/**
    	 * Copies every fixed field straight from the fetched record's fields rather than its
    	 * getters, so reading the source cannot start another lazy load. References are assigned,
    	 * so both instances then share the same Aa65, Decimal and Date objects. The argument must
    	 * be an Fb40; custom field values are copied across by name.
    	 */
    	@Override
	    public void ormDuplicarLazy(EntidadeMultitec par) {
    		Fb40 objeto = (Fb40) par;
    		this.fb40id = objeto.fb40id;
    		this.fb40versao = objeto.fb40versao;
    		this.aa65 = objeto.aa65;
    		this.fb40ano = objeto.fb40ano;
    		this.fb40mes = objeto.fb40mes;
    		this.fb40dedlicmat = objeto.fb40dedlicmat;
    		this.fb40recevedesp = objeto.fb40recevedesp;
    		this.fb40origemrec = objeto.fb40origemrec;
    		this.fb40prodpf = objeto.fb40prodpf;
    		this.fb40prodpj = objeto.fb40prodpj;
    		this.fb40procnum = objeto.fb40procnum;
    		this.fb40procano = objeto.fb40procano;
    		this.fb40procvara = objeto.fb40procvara;
    		this.fb40procdti = objeto.fb40procdti;
    		this.fb40procdtf = objeto.fb40procdtf;
    		this.fb40compvlr = objeto.fb40compvlr;
    		this.fb40compdti = objeto.fb40compdti;
    		this.fb40compdtf = objeto.fb40compdtf;
    		this.fb40cainss = objeto.fb40cainss;
    		this.fb40caent = objeto.fb40caent;
    		this.fb40cacom = objeto.fb40cacom;
    		this.fb40cacoment = objeto.fb40cacoment;
    		this.fb40caevedesp = objeto.fb40caevedesp;
    		this.fb40parcfgts1 = objeto.fb40parcfgts1;
    		this.fb40parcfgts2 = objeto.fb40parcfgts2;
    		this.fb40parcfgts3 = objeto.fb40parcfgts3;
    		this.fb40du = objeto.fb40du;
    		this.fb40nv = objeto.fb40nv;
	    	PropriedadeCustom[] campos = super.getCustomFields(getClass());
	    	if (campos != null) {
	    		for (int i=0; i < campos.length; i++) {
	    			setCustomFieldValue(campos[i].getNome(), objeto.getCustomFieldValue(campos[i].getNome()), false);
	    		}
	    	}
    	}

	    /**
	     * Builds the values to persist, indexed like propriedades, with custom values placed at 28
	     * + i. Getters are used, so a lazy instance is loaded first. The related Aa65 contributes
	     * only its id, or null when there is none, and each date becomes a java.sql.Date with the
	     * same milliseconds.
	     */
	    @Override
		public Object[] ormGetValores() {
			// Sized from ormGetPropriedades rather than propriedades, so the length follows
			// whichever set that method returns when custom fields exist.
			Object[] retorno = new Object[this.ormGetPropriedades().length];
	    	retorno[0] = getFb40id();
	    	retorno[1] = getFb40versao();
	    	retorno[2] = (this.getAa65()==null) ? null : getAa65().getValorId();
	    	retorno[3] = getFb40ano();
	    	retorno[4] = getFb40mes();
	    	retorno[5] = getFb40dedlicmat();
	    	retorno[6] = getFb40recevedesp();
	    	retorno[7] = getFb40origemrec();
	    	retorno[8] = getFb40prodpf();
	    	retorno[9] = getFb40prodpj();
	    	retorno[10] = getFb40procnum();
	    	retorno[11] = getFb40procano();
	    	retorno[12] = getFb40procvara();
	    	retorno[13] = getFb40procdti()==null ? null : new java.sql.Date(getFb40procdti().getTime());
	    	retorno[14] = getFb40procdtf()==null ? null : new java.sql.Date(getFb40procdtf().getTime());
	    	retorno[15] = getFb40compvlr();
	    	retorno[16] = getFb40compdti()==null ? null : new java.sql.Date(getFb40compdti().getTime());
	    	retorno[17] = getFb40compdtf()==null ? null : new java.sql.Date(getFb40compdtf().getTime());
	    	retorno[18] = getFb40cainss();
	    	retorno[19] = getFb40caent();
	    	retorno[20] = getFb40cacom();
	    	retorno[21] = getFb40cacoment();
	    	retorno[22] = getFb40caevedesp();
	    	retorno[23] = getFb40parcfgts1();
	    	retorno[24] = getFb40parcfgts2();
	    	retorno[25] = getFb40parcfgts3();
	    	retorno[26] = getFb40du();
	    	retorno[27] = getFb40nv();
	    	PropriedadeCustom[] campos = super.getCustomFields(getClass());
	    	if (campos != null) {
		    	for (int i=0; i< campos.length; i++) {
					retorno[i + 28] = getCustomFieldValue(campos[i].getNome());
		    	}
	    	}
			return retorno;
		}
	    /**
	     * Name of the id column. getValorId and ormSetValorId read and write the same field
	     * directly, without any lazy load.
	     */
	    @Override
	    public String getCampoId() {
	    	return "fb40id";
	    }

	    @Override
		public Long getValorId() {
			return fb40id;
		}

		@Override
		public void ormSetValorId(Long pValor) {
			fb40id = pValor;
		}

		@Override
		public String ormGetCampoVersao() {
			return "fb40versao";
		}

		/**
		 * Goes through setFb40versao, so a lazy instance is loaded first, and a version change on
		 * a record that has an id is reported as position 2.
		 */
		@Override
		public void ormSetValorVersao(int pValor) {
			setFb40versao(pValor);
		}

		/**
		 * Reads the field directly with no lazy load and unboxes it to int.
		 */
		@Override
		public int ormGetValorVersao() {
			return fb40versao;
		}

		/**
		 * When this class has custom fields, returns the grouped list built from propriedades.
		 * Otherwise it returns this instance's own propriedades array itself.
		 */
		@Override
		public PropriedadeVO[] ormGetPropriedades() {
	    	if (super.getCustomFields(getClass()) != null) {
	    		return criaPropriedadesAgrupadas(propriedades);
	    	}
	    	else {
	    		return propriedades;
	    	}
		}

		/**
		 * No checks are made at this level, so validar accepts every state.
		 */
		@Override
		public void validar() throws ValidacaoCadastroException {
		}

		@Override
		public String ormGetSequenceName() {
			return "fb_sequence";
		}

		/**
		 * The id is the first column, so the result is always indexInicial: the post-increment
		 * returns pos before advancing it.
		 */
		@Override
		public int ormGetIndexId(int indexInicial) {
			int pos = 0;
			return indexInicial + pos++;
		}

		/**
		 * Declares the one relationship. Join 'aa65' links column fb40empresa of this entity to
		 * column aa65id of Aa65, and it stores setAa65, found by reflection on the runtime class
		 * with parameter type Aa65Base to match that setter's declared parameter. The list
		 * returned is unmodifiable, and a reflection failure surfaces as an unchecked
		 * RuntimeException.
		 */
		private java.util.List<Relacionamento> criaRelacionamentos() {
    		java.util.List<Relacionamento> joins = new java.util.ArrayList<Relacionamento>(1);
    		try
    		{
    			java.lang.reflect.Method metodo;
    			Relacionamento r;

    			r = new Relacionamento();

    			r = new Relacionamento();

    		    r.setJoinName("aa65");
    			r.setEntidadeDoParametro(new Aa65());
    		    r.setColunaObjeto("fb40empresa");
    		    r.setColunaParametro("aa65id");
    		    metodo = this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class});
    			r.setMetodo(metodo);
    			joins.add(r);
    			return Collections.unmodifiableList(joins);
    		}
    		catch(Exception e)
    		{
    			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
    		}
    	}

    	/**
    	 * Returns the cached unmodifiable list and builds it on the first call; each instance
    	 * keeps its own cache.
    	 */
    	@Override
		public java.util.List<Relacionamento> ormGetAllRelacionamentos() {
    		if (this.joins==null) {
    			this.joins = this.criaRelacionamentos();
    		}
    		return this.joins;
    	}

    	/**
    	 * There are no cascaded collections here, and callers get null rather than an empty list.
    	 */
    	@Override
		public java.util.List<java.util.Collection> ormGetRegistrosCascade() {
    		return null;
    	}

    	/**
    	 * Finds a join by name ignoring case, so 'AA65' matches the aa65 join. Returns null when
    	 * nothing matches.
    	 */
    	@Override
		public Relacionamento ormGetRelacionamentoByName(String pName) throws Exception {
    		if (this.joins==null) {
    			this.joins = this.criaRelacionamentos();
    		}

    		for (Relacionamento r : this.joins) {
    			if (r.getJoinName().equalsIgnoreCase(pName)) {
    				return r;
    			}
    		}
    		return null;
    	}

    	/**
    	 * Filters the cached joins down to those flagged as cascade and returns a new mutable list
    	 * on every call.
    	 */
    	@Override
		public java.util.List<Relacionamento> ormGetRelacionamentosCascade() {
    		if (this.joins==null) {
    			this.joins = this.criaRelacionamentos();
    		}

    		java.util.List<Relacionamento> retorno = new java.util.ArrayList<Relacionamento>();
    		for (Relacionamento r : this.joins) {
    			if (r.isCascadeJoin()) {
    				retorno.add(r);
    			}
    		}
    		return retorno;
    	}
		/**
		 * Equality is by business key, not by id. Two records match when their related Aa65 ids,
		 * fb40ano and fb40mes are equal, with null matching only null. This instance is loaded
		 * first, and the other is read through getters, which load it too. The classes must be
		 * exactly equal, so an instance of a different subclass is never equal to this one.
		 */
		@Override
		public boolean equals(Object obj) {
			if(isLazy()) {
    			this.loadLazy();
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

            Fb40 objeto = (Fb40) obj;
            if (this.aa65==null) {
				if (objeto.getAa65()!=null) {
					return false;
				}
			}
            else {
				if (objeto.getAa65()==null) {
					return false;
				}

	            // The related records are compared by id only, so two distinct Aa65 objects with
	            // the same id count as equal.
	            if (this.aa65.getValorId()==null) {
					if (objeto.getAa65().getValorId()!=null) {
						return false;
					}
				}
	            else if (!this.aa65.getValorId().equals(objeto.getAa65().getValorId())) {
	                return false;
	            }
            }
            if (this.fb40ano==null) {
				if (objeto.getFb40ano()!=null) {
					return false;
				}
			}
            else if (!this.fb40ano.equals(objeto.getFb40ano())) {
                return false;
            }
            if (this.fb40mes==null) {
				if (objeto.getFb40mes()!=null) {
					return false;
				}
			}
            else if (!this.fb40mes.equals(objeto.getFb40mes())) {
                return false;
            }
			return true;
		}

		/**
		 * Hashes the same three fields that equals compares, so equal records hash alike. The key
		 * is their text joined together: Aa65 id 7, fb40ano 10 and fb40mes 3 give '7103', and null
		 * parts add nothing.
		 */
		@Override
		public int hashCode() {
			if(isLazy()) {
    			this.loadLazy();
    		}
    		StringBuffer chave = new StringBuffer("");
    		if ((this.aa65 == null) || (this.aa65.getValorId() == null)) {
    			chave.append("");
    		}
    		else {
    			chave.append(this.aa65.getValorId());
    		}
    		chave.append((this.fb40ano==null ? "" : this.fb40ano));
    		chave.append((this.fb40mes==null ? "" : this.fb40mes));
    		return chave.toString().hashCode();
		}

		/**
		 * Lists only the 28 fixed properties as name=value pairs separated by ';', such as
		 * 'fb40id=5;fb40versao=1;...'. Custom values sit in ormGetValores but are not printed, and
		 * dates print in their java.sql.Date form.
		 */
		@Override
		public String toString() {
			if(isLazy()) {
    			this.loadLazy();
    		}
    		int indice = 0;
	   		StringBuilder sb = new StringBuilder();
	    	Object[] valores = this.ormGetValores();
    		for (PropriedadeVO p : propriedades) {
    			if (indice != 0) {
    				sb.append(";");
    			}
    			sb.append(p.getNome()).append("=").append(valores[indice++]);
        	}
	  		return sb.toString();
		}

}
