/*
 * Maps one CB02 table row to a Java object that the framework's DAO loads, saves and links to
 * other entities. Each field matches a column in propriedades, and ormQueryCreate, ormGetValores
 * and toString all rely on that same positional order, with any custom fields placed after the
 * sixteen fixed ones. An instance can start lazy, holding only its id; the first getter, setter,
 * equals, hashCode or toString call then loads the full row through loadLazy. Setters report
 * changes by column position, and criaRelacionamentos tells the framework how the five foreign-key
 * columns and the child Cb021 collection are joined.
 */
package sam.vo.scv.base;

import java.lang.reflect.Method;
import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab40;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;

public abstract class Cb02Base extends EntidadeMultitec 
{
	/**
	 * Column descriptors in table order; the array index of each entry is the offset used by
	 * ormQueryCreate and ormGetValores, so reordering or inserting here shifts every read and
	 * write.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{   
			new PropriedadeVO("cb02id", Types.BIGINT), 	
			new PropriedadeVO("cb02versao", Types.INTEGER), 	
			new PropriedadeVO("cb02empresa", Types.BIGINT), 	
			new PropriedadeVO("cb02num", Types.INTEGER), 	
			new PropriedadeVO("cb02data", Types.DATE), 	
			new PropriedadeVO("cb02hora", Types.TIME), 	
			new PropriedadeVO("cb02cc", Types.BIGINT), 	
			new PropriedadeVO("cb02nat", Types.BIGINT), 	
			new PropriedadeVO("cb02un", Types.BIGINT), 	
			new PropriedadeVO("cb02solicitante", Types.VARCHAR), 	
			new PropriedadeVO("cb02dtrec", Types.DATE), 	
			new PropriedadeVO("cb02status", Types.INTEGER), 	
			new PropriedadeVO("cb02obs", Types.VARCHAR), 	
			new PropriedadeVO("cb02dn", Types.BIGINT), 	
			new PropriedadeVO("cb02du", Types.VARCHAR), 	
			new PropriedadeVO("cb02nv", Types.INTEGER), 	
	};
	/**
	* Chave primária da tabela CB02
	*/
	protected Long cb02id;

	/**
	 * Starts the version at 1 by direct assignment, so no change is reported, and marks the child
	 * set with an EmptySet placeholder so getCb02id-style code can tell "never loaded" apart from
	 * "loaded and empty".
	 */
	public Cb02Base(Long id, boolean isLazy)
	{
		super(isLazy);
		this.cb02id = id;

		this.cb02versao = 1;
		cb021s = new EmptySet<Cb021>();
	}

	public Long getCb02id()
	{
		return cb02id;
	}
	public void setCb02id(Long cb02id)
	{
		this.cb02id = cb02id;
	}

	protected Integer cb02versao;
        /**
         * Like every other getter here, it loads the row first when the instance is still lazy, so
         * the returned value is never the unloaded default.
         */
        public Integer getCb02versao()
        {
                if (isLazy())
                    loadLazy();
                return cb02versao;
        }
        /**
         * Loading before the comparison matters: it stops a lazy load from later overwriting the
         * new value, and it makes the comparison run against the stored value. The number passed
         * to informeAlteracao is the field's position in propriedades plus one (cb02versao is
         * index 1, so 2). Changes are reported only once the entity has an id, so edits on an
         * unsaved record go unreported.
         */
        public void setCb02versao(Integer cb02versao)
        {
                if (isLazy())
                    loadLazy();
                if (getValorId()!=null && !isEquals(this.cb02versao, cb02versao))
                	informeAlteracao(2);
                this.cb02versao = cb02versao;
        }

	protected Aa65 aa65;
	public Aa65 getAa65()
        {
            if (isLazy())
   	    loadLazy();
            return aa65;
        }
        /**
         * Takes the base type but stores it as Aa65 through a cast, so the argument must actually
         * be an Aa65 or the cast throws. The reference is compared with isEquals before change 3
         * (column cb02empresa) is reported.
         */
        public void setAa65(Aa65Base aa65)
        {
            if (isLazy())
                loadLazy();
            if (getValorId()!=null && !isEquals(this.aa65, aa65))
                informeAlteracao(3);
            this.aa65= (Aa65)aa65;
        }

	protected Integer cb02num;
        public Integer getCb02num()
        {
                if (isLazy())
                    loadLazy();
                return cb02num;
        }
        public void setCb02num(Integer cb02num)
        {
                if (isLazy())
                    loadLazy();
                if (getValorId()!=null && !isEquals(this.cb02num, cb02num))
                	informeAlteracao(4);
                this.cb02num = cb02num;
        }

	protected Date cb02data;
        public Date getCb02data()
        {
                if (isLazy())
                    loadLazy();
                return cb02data;
        }
        public void setCb02data(Date cb02data)
        {
                if (isLazy())
                    loadLazy();
                if (getValorId()!=null && !isEquals(this.cb02data, cb02data))
                	informeAlteracao(5);
                this.cb02data = cb02data;
        }

	protected Time cb02hora;
        public Time getCb02hora()
        {
                if (isLazy())
                    loadLazy();
                return cb02hora;
        }
        public void setCb02hora(Time cb02hora)
        {
                if (isLazy())
                    loadLazy();
                if (getValorId()!=null && !isEquals(this.cb02hora, cb02hora))
                	informeAlteracao(6);
                this.cb02hora = cb02hora;
        }

	protected Ab20 ab20;
	public Ab20 getAb20()
        {
            if (isLazy())
   	    loadLazy();
            return ab20;
        }
        /**
         * Same pattern as setAa65; change number 7 matches column cb02cc, index 6.
         */
        public void setAb20(Ab20Base ab20)
        {
            if (isLazy())
                loadLazy();
            if (getValorId()!=null && !isEquals(this.ab20, ab20))
                informeAlteracao(7);
            this.ab20= (Ab20)ab20;
        }

	protected Ab40 ab40;
	public Ab40 getAb40()
        {
            if (isLazy())
   	    loadLazy();
            return ab40;
        }
        /**
         * Change number 8 matches column cb02nat, index 7; this reference may be null, and
         * ormQueryCreate leaves it null when the column is null.
         */
        public void setAb40(Ab40Base ab40)
        {
            if (isLazy())
                loadLazy();
            if (getValorId()!=null && !isEquals(this.ab40, ab40))
                informeAlteracao(8);
            this.ab40= (Ab40)ab40;
        }

	protected Ab36 ab36;
	public Ab36 getAb36()
        {
            if (isLazy())
   	    loadLazy();
            return ab36;
        }
        /**
         * Change number 9 matches column cb02un, index 8; this reference may be null, like ab40.
         */
        public void setAb36(Ab36Base ab36)
        {
            if (isLazy())
                loadLazy();
            if (getValorId()!=null && !isEquals(this.ab36, ab36))
                informeAlteracao(9);
            this.ab36= (Ab36)ab36;
        }

	protected String cb02solicitante;
        public String getCb02solicitante()
        {
                if (isLazy())
                    loadLazy();
                return cb02solicitante;
        }
        public void setCb02solicitante(String cb02solicitante)
        {
                if (isLazy())
                    loadLazy();
                if (getValorId()!=null && !isEquals(this.cb02solicitante, cb02solicitante))
                	informeAlteracao(10);
                this.cb02solicitante = cb02solicitante;
        }

	protected Date cb02dtrec;
        public Date getCb02dtrec()
        {
                if (isLazy())
                    loadLazy();
                return cb02dtrec;
        }
        public void setCb02dtrec(Date cb02dtrec)
        {
                if (isLazy())
                    loadLazy();
                if (getValorId()!=null && !isEquals(this.cb02dtrec, cb02dtrec))
                	informeAlteracao(11);
                this.cb02dtrec = cb02dtrec;
        }

	protected Integer cb02status;
        public Integer getCb02status()
        {
                if (isLazy())
                    loadLazy();
                return cb02status;
        }
        public void setCb02status(Integer cb02status)
        {
                if (isLazy())
                    loadLazy();
                if (getValorId()!=null && !isEquals(this.cb02status, cb02status))
                	informeAlteracao(12);
                this.cb02status = cb02status;
        }

	protected String cb02obs;
        public String getCb02obs()
        {
                if (isLazy())
                    loadLazy();
                return cb02obs;
        }
        public void setCb02obs(String cb02obs)
        {
                if (isLazy())
                    loadLazy();
                if (getValorId()!=null && !isEquals(this.cb02obs, cb02obs))
                	informeAlteracao(13);
                this.cb02obs = cb02obs;
        }

	protected Aa30 aa30;
	public Aa30 getAa30()
        {
            if (isLazy())
   	    loadLazy();
            return aa30;
        }
        /**
         * The Aa30 reference is stored in column cb02dn (index 13), so it reports change 14.
         */
        public void setAa30(Aa30Base aa30)
        {
            if (isLazy())
                loadLazy();
            if (getValorId()!=null && !isEquals(this.aa30, aa30))
                informeAlteracao(14);
            this.aa30= (Aa30)aa30;
        }

	protected String cb02du;
        public String getCb02du()
        {
                if (isLazy())
                    loadLazy();
                return cb02du;
        }
        public void setCb02du(String cb02du)
        {
                if (isLazy())
                    loadLazy();
                if (getValorId()!=null && !isEquals(this.cb02du, cb02du))
                	informeAlteracao(15);
                this.cb02du = cb02du;
        }

	protected Integer cb02nv;
        public Integer getCb02nv()
        {
                if (isLazy())
                    loadLazy();
                return cb02nv;
        }
        public void setCb02nv(Integer cb02nv)
        {
                if (isLazy())
                    loadLazy();
                if (getValorId()!=null && !isEquals(this.cb02nv, cb02nv))
                	informeAlteracao(16);
                this.cb02nv = cb02nv;
        }

	protected Set<Cb021> cb021s;
	/**
	 * On the first access the EmptySet placeholder is replaced by a set that the DAO fetches by
	 * matching the child column cb021si to this id. Later calls return the same set object.
	 */
	public Set<Cb021> getCb021s()
	{
		if (isLazy())
			loadLazy();
		if (cb021s instanceof EmptySet)
			cb021s = new EntidadeMultitecDAO().getSetLazy(this, "cb021si", Cb021.class);
		return cb021s;
	}

	/**
	 * Assigns directly, with no lazy load and no change report, so the set given here becomes the
	 * collection returned by ormGetRegistrosCascade.
	 */
	public void setCb021s(Set<Cb021> cb021s)
	{
		this.cb021s = cb021s;
	}

	/**
	 * Ignores null children. If the set is still the placeholder, it starts an empty PersistSet
	 * while the row is being loaded (inLoadLazy), and otherwise fetches the existing children
	 * first so the new one is added alongside them. The back-reference is set before the add, so
	 * the child already points at this parent when the set receives it.
	 */
	public void addToCb021s(Cb021 cb021)
	{
		if (cb021 == null) return;
		if (isLazy()) loadLazy();
		if (this.cb021s == null) this.cb021s = new PersistSet<Cb021>(Cb021.class);
		if (cb021s instanceof EmptySet)
		{
			if (inLoadLazy)
				this.cb021s = new PersistSet<Cb021>(Cb021.class);
			else
				cb021s = new EntidadeMultitecDAO().getSetLazy(this, "cb021si", Cb021.class);			
		}
		cb021.setCb02(this);
		cb021s.add(cb021);
	}


	/**
	 * Reads the columns starting at fieldIndex in propriedades order; for example, with fieldIndex
	 * 3 the id comes from column 3 and cb02nv from column 18. The references become lazy proxies
	 * that hold only their ids.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int fieldIndex)throws Exception
	{ 

	        this.cb02id = resultSet.getLong(fieldIndex + 0);

		this.cb02versao = resultSet.getInteger(fieldIndex + 1);


		this.aa65 = new Aa65(resultSet.getLong(fieldIndex + 2), true);


		this.cb02num = resultSet.getInteger(fieldIndex + 3);


		this.cb02data = resultSet.getDate(fieldIndex + 4);


		this.cb02hora = resultSet.getTime(fieldIndex + 5);


		this.ab20 = new Ab20(resultSet.getLong(fieldIndex + 6), true);


		// Reads the column twice so that a null foreign key yields a null reference rather than a
		// proxy with a null id.
		this.ab40 = resultSet.getLong(fieldIndex + 7) == null ? null : new Ab40(resultSet.getLong(fieldIndex + 7), true);


		this.ab36 = resultSet.getLong(fieldIndex + 8) == null ? null : new Ab36(resultSet.getLong(fieldIndex + 8), true);


		this.cb02solicitante = resultSet.getString(fieldIndex + 9);


		this.cb02dtrec = resultSet.getDate(fieldIndex + 10);


		this.cb02status = resultSet.getInteger(fieldIndex + 11);


		this.cb02obs = resultSet.getString(fieldIndex + 12);


		this.aa30 = new Aa30(resultSet.getLong(fieldIndex + 13), true);


		this.cb02du = resultSet.getString(fieldIndex + 14);


		this.cb02nv = resultSet.getInteger(fieldIndex + 15);

		// Custom fields follow the sixteen fixed columns, so custom field i is read at fieldIndex
		// + 16 + i, in the order getCustomFields returns them.
		PropriedadeCustom[] tc = super.getCustomFields(this.getClass());
		if (tc != null)
		{
			for (int i=0; i < tc.length; i++)
			{	setCustomFieldValue(tc[i].getNome(), resultSet.getObject(fieldIndex + 16 + i, MultiSQLType.NO_TYPED), false);}
		}        
	}     

	/**
	 * Replaces this lazy shell with the full row, looked up by this class and id.
	 */
	private void loadLazy()
	{
		try
		{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec obj = dao.getInstancia(this.getClass(), getValorId());
			// This exception is thrown inside the try, so the caller receives it wrapped in the
			// generic "Erro ao carregar registro Lazy." exception, with this message kept as the
			// cause.
			if (obj == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName() + " Id: "+getValorId()+"");
			// The lazy flag is cleared only after the copy succeeds, so a failed load leaves the
			// object lazy and the next access tries again.
			ormDuplicarLazy(obj);
			isLazy = false;
		}
		catch (Exception ex)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}

	}

	/**
	 * Assigns fields directly instead of using setters, which avoids recursive lazy loads and
	 * false change reports. References and the child set are shared with the loaded instance
	 * rather than copied.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj)	
	{
		Cb02 cObj= (Cb02)obj;



		this.cb02id = cObj.cb02id;       
		this.cb02versao = cObj.cb02versao;       
		this.aa65 = cObj.aa65;       
		this.cb02num = cObj.cb02num;       
		this.cb02data = cObj.cb02data;       
		this.cb02hora = cObj.cb02hora;       
		this.ab20 = cObj.ab20;       
		this.ab40 = cObj.ab40;       
		this.ab36 = cObj.ab36;       
		this.cb02solicitante = cObj.cb02solicitante;       
		this.cb02dtrec = cObj.cb02dtrec;       
		this.cb02status = cObj.cb02status;       
		this.cb02obs = cObj.cb02obs;       
		this.aa30 = cObj.aa30;       
		this.cb02du = cObj.cb02du;       
		this.cb02nv = cObj.cb02nv;
		this.cb021s = cObj.cb021s;
		PropriedadeCustom[] tc = super.getCustomFields(this.getClass());
		if (tc != null)
		{
			for (int i=0; i < tc.length; i++)
				setCustomFieldValue(tc[i].getNome(), cObj.getCustomFieldValue(tc[i].getNome()), false);
		}        
	}     

	/**
	 * Builds the values in column order for persistence. Reading through the getters forces a lazy
	 * load first, references are reduced to their ids, and java.util.Date values become
	 * java.sql.Date. The array length comes from ormGetPropriedades, so it already includes room
	 * for custom fields.
	 */
	@Override
	public Object[] ormGetValores()
	{

		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = getCb02id();
		valores[1] = getCb02versao();
		valores[2] = getAa65() == null ? null : getAa65().getValorId(); // Identificador
		valores[3] = getCb02num();
		valores[4] = getCb02data() == null ? null :	new java.sql.Date(getCb02data().getTime());
		valores[5] = getCb02hora();
		valores[6] = getAb20() == null ? null : getAb20().getValorId(); // Identificador
		valores[7] = getAb40() == null ? null : getAb40().getValorId(); // Identificador
		valores[8] = getAb36() == null ? null : getAb36().getValorId(); // Identificador
		valores[9] = getCb02solicitante();
		valores[10] = getCb02dtrec() == null ? null :	new java.sql.Date(getCb02dtrec().getTime());
		valores[11] = getCb02status();
		valores[12] = getCb02obs();
		valores[13] = getAa30() == null ? null : getAa30().getValorId(); // Identificador
		valores[14] = getCb02du();
		valores[15] = getCb02nv();
		PropriedadeCustom[] tc = super.getCustomFields(this.getClass());
		if (tc != null)
		{
			for (int i=0; i < tc.length; i++)
			{
				// Custom values go at index 16 + i, the same positions ormQueryCreate reads them
				// from.
				valores[16+i] = this.getCustomFieldValue(tc[i].getNome());
			}
		}
		return valores;		}     


	public String getCampoId()
	{
		return "cb02id";
	}

	public Long getValorId()
	{
		return cb02id;
	}

	public void ormSetValorId(Long id)
	{
		this.cb02id = id;
	}

	public String ormGetCampoVersao()
	{
		return "cb02versao";
	}

	/**
	 * Goes through the setter, so a version bump on a saved record is reported as change 2.
	 */
	public void ormSetValorVersao(int versao)
	{
		setCb02versao(versao);
	}

	/**
	 * Reads the field directly, without a lazy load, and unboxes it to int, so the value must be
	 * set, which the constructor does by starting it at 1.
	 */
	public int ormGetValorVersao()
	{
		return cb02versao;
	}


	/**
	 * When custom fields exist, it returns a combined descriptor list from
	 * criaPropriedadesAgrupadas instead of the sixteen fixed entries.
	 */
	public PropriedadeVO[] ormGetPropriedades()
	{
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}



	public String ormGetSequenceName()
	{
		return "cb_sequence";
	}

	/**
	 * The id is the first selected column, so its index equals the starting position of this
	 * entity in the select.
	 */
	public int ormGetIndexId(int posInSelect)
	{
		return 0 + posInSelect;
	}

	/**
	 * Cached relationship list, built once on first use by any of the three relationship
	 * accessors.
	 */
	private List<Relacionamento> joins;

	/**
	 * Each relationship names the column in this table, the id column of the related entity and
	 * the public method that attaches a loaded instance; the methods are found by reflection on
	 * the runtime class, so subclasses use the same public setters.
	 */
	private List<Relacionamento> criaRelacionamentos()
	{
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(6);
		try
		{

			Relacionamento rel = new Relacionamento();

			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("cb02empresa");
			rel.setColunaParametro("aa65id");
			rel.setMetodo(this.getClass().getMethod( "setAa65", Aa65Base.class));
			relacionamentos.add(rel);		
			rel = new Relacionamento();
			rel.setJoinName("ab20");
			rel.setEntidadeDoParametro(new Ab20());
			rel.setColunaObjeto("cb02cc");
			rel.setColunaParametro("ab20id");
			rel.setMetodo(this.getClass().getMethod( "setAb20", Ab20Base.class));
			relacionamentos.add(rel);		
			rel = new Relacionamento();
			rel.setJoinName("ab40");
			rel.setEntidadeDoParametro(new Ab40());
			rel.setColunaObjeto("cb02nat");
			rel.setColunaParametro("ab40id");
			rel.setMetodo(this.getClass().getMethod( "setAb40", Ab40Base.class));
			relacionamentos.add(rel);		
			rel = new Relacionamento();
			rel.setJoinName("ab36");
			rel.setEntidadeDoParametro(new Ab36());
			rel.setColunaObjeto("cb02un");
			rel.setColunaParametro("ab36id");
			rel.setMetodo(this.getClass().getMethod( "setAb36", Ab36Base.class));
			relacionamentos.add(rel);		
			rel = new Relacionamento();
			rel.setJoinName("aa30");
			rel.setEntidadeDoParametro(new Aa30());
			rel.setColunaObjeto("cb02dn");
			rel.setColunaParametro("aa30id");
			rel.setMetodo(this.getClass().getMethod( "setAa30", Aa30Base.class));
			relacionamentos.add(rel);		
			rel = new Relacionamento();
			// The only cascade relationship: child rows whose cb021si equals this cb02id are
			// attached one by one through addToCb021s.
			rel.setJoinName("cb021s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Cb021());
			rel.setColunaObjeto("cb02id");
			rel.setColunaParametro("cb021si");
			Method method10 = this.getClass().getMethod("addToCb021s", rel.getEntidadeDoParametro().getClass());
			rel.setMetodo(method10);
			relacionamentos.add(rel);		
			return Collections.unmodifiableList(relacionamentos); // Não permite 
			// alteração da lista, ou seja,
			// insere ou remover um item 
			// antes da liberação da
			// lista driblando a regra.
		}
		catch (Exception ex)
		{
			// Any reflection failure, such as a renamed setter, surfaces here as an unchecked
			// exception the first time relationships are requested.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos()
	{
		if (joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	/**
	 * Retorna a lista com todas as coleções dos elementos Cascade para que possa 
	 * ser acessado em tempo de execução.
	 * 
	 */
	public List<Collection> ormGetRegistrosCascade()
	{
		// The child set is included only once it has been loaded or replaced, so a placeholder
		// never drags unloaded children into a cascade.
		List<Collection> registros = new ArrayList<Collection>();
		if (!(cb021s instanceof EmptySet)) registros.add(cb021s);
		return registros;
	}

	/**
	 * Método para retornar um relacionamento da classe informada através do nome do relacionamento.
	 * Passando o nome do relacionamento, este será localizado e se existir será retornado,
	 * caso o relacionamento não esteja na lista, será retornado null.
	 * 
	 * @param nomeJoin
	 * @return
	 * @throws Exception
	 */
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception
	{
		if (joins == null)
			joins = criaRelacionamentos();
		// Matches without regard to case and returns the first hit, so "AA65" finds the aa65 join.
		for (Relacionamento rel : joins)
			if (rel.getJoinName().equalsIgnoreCase(nomeJoin))
				return rel;

		return null;
	}

	/**
	 * Retorna todos os relacionamentos da classe atual que são do tipo JOIN Cascade
	 * 
	 * @return
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade()
	{
		if (joins == null)
			joins = criaRelacionamentos();
		// Builds a new filtered list on each call; among the six relationships only cb021s is
		// marked cascade.
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento rel : joins)
			if (rel.isCascadeJoin())
				list.add(rel);
		return list;
	}

	/**
	 * Two records are equal when they have the same company id (aa65) and the same cb02num,
	 * whatever their cb02id. The other object's values are read through its getters, which loads
	 * it too if it is lazy.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (isLazy())
		loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Cb02 other = (Cb02)obj;
		if ( aa65 == null )
			{
			if(other.getAa65() != null)
				return false;
			}
			else if(other.getAa65() == null)
			{
				return false;
			}
				else if(aa65.getValorId() == null)
				{
					if(other.getAa65().getValorId() != null)
					{return false;}
				}
				else
				{
					if(!aa65.getValorId().equals(other.getAa65().getValorId()))
					{return false;}
				}
		if ( cb02num == null )
			{
			if(other.getCb02num() != null)
				return false;
			}
			else if(!cb02num.equals(other.getCb02num()))
			{
				return false;
			}
					return true;
	}

	/**
	 * Hashes the company id and number joined as text, matching the fields compared in equals; id
	 * 7 with number 12 gives "712", and so do id 71 with number 2, which is a collision but not a
	 * conflict with equals.
	 */
	@Override
	public int hashCode()
	{
		if (isLazy())
			loadLazy();
		StringBuffer st = new StringBuffer("");
		st.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : ""); 
		st.append(cb02num == null ? "" : cb02num);
		return st.toString().hashCode();
	}

	/**
	 * Prints name=value pairs joined by ";", such as "cb02id=5;cb02versao=1;...". It walks only
	 * the sixteen fixed descriptors, so custom values in the array are not printed.
	 */
	@Override
	public String toString()
	{
		if ( isLazy() )
			loadLazy();
		int cont = 0;
		StringBuilder sb = new StringBuilder();
		Object[] propriedades = this.ormGetValores();
		for (PropriedadeVO propriedade : this.propriedades)
		{
			if (cont != 0)
				sb.append(";");
			sb.append(propriedade.getNome()).append("=").append(propriedades[cont]);
			cont++;
					}
		return sb.toString();
	}

	/**
	 * No checks are done here, so any combination of field values passes validation at this level.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}
}
