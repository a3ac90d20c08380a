/*
 * Maps one database record and its two child sets onto fields, loading the record from the
 * database lazily and tracking which columns change. A lazy instance holds only its id until a
 * getter, setter or equality call runs loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in. Rows are read by ormQueryCreate and written from
 * ormGetValores, and both use the column order of propriedades, followed by any custom fields. The
 * Aa481 and Aa482 child sets start as EmptySet markers and are swapped for DAO-backed sets on
 * first access. They are linked back to this record through the cascade joins built in
 * criaRelacionamentos.
 */
package sam.vo.cas.base;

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
import sam.vo.cadastro.Aa48;
import sam.vo.cadastro.Aa481;
import sam.vo.cadastro.Aa482;

public abstract class Aa48Base extends EntidadeMultitec{
	
	/**
	 * Column metadata in a fixed order that ormQueryCreate, ormGetValores, toString and the
	 * informeAlteracao numbers all depend on, so reordering or inserting an entry shifts every one
	 * of them.
	 */
	PropriedadeVO[] propriedades={	
		new PropriedadeVO("aa48id", java.sql.Types.BIGINT),
		new PropriedadeVO("aa48versao", java.sql.Types.INTEGER),
		new PropriedadeVO("aa48email", java.sql.Types.VARCHAR),
		new PropriedadeVO("aa48nome", java.sql.Types.VARCHAR),
		new PropriedadeVO("aa48hostname", java.sql.Types.VARCHAR),
		new PropriedadeVO("aa48smtpporta", java.sql.Types.INTEGER),
		new PropriedadeVO("aa48username", java.sql.Types.VARCHAR),
		new PropriedadeVO("aa48senha", java.sql.Types.VARCHAR),
		new PropriedadeVO("aa48ssl", java.sql.Types.INTEGER),
		new PropriedadeVO("aa48starttls", java.sql.Types.INTEGER),
		new PropriedadeVO("aa48assinatura", java.sql.Types.VARCHAR),
		new PropriedadeVO("aa48di", java.sql.Types.DATE),
		new PropriedadeVO("aa48du", java.sql.Types.VARCHAR),
		new PropriedadeVO("aa48nv", java.sql.Types.INTEGER)
	};

	/**
	 * Built on first use by criaRelacionamentos and then shared by ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName and ormGetRelacionamentosCascade.
	 */
	private List<Relacionamento> joins;
	protected Long aa48id;
	protected Integer aa48versao;
	protected String aa48email;
	protected String aa48nome;
	protected String aa48hostname;
	protected Integer aa48smtpporta;
	protected String aa48username;
	protected String aa48senha;
	protected Integer aa48ssl;
	protected Integer aa48starttls;
	protected String aa48assinatura;
	protected Date aa48di;
	protected String aa48du;
	protected Integer aa48nv;
	/**
	 * Holding an EmptySet means the set has not been fetched yet, while a null or PersistSet holds
	 * children known in memory.
	 */
	protected Set<Aa481> aa481s;
	protected Set<Aa482> aa482s;

	/**
	 * The version starts at 1 and both child sets start as EmptySet markers, so the first
	 * getAa481s or getAa482s call fetches children from the database.
	 */
	public Aa48Base(Long aa48id,boolean lazy){
		super(lazy);
		
		this.aa48id=aa48id;
		this.aa48versao=1;
		this.aa481s=new EmptySet<Aa481>();
		this.aa482s=new EmptySet<Aa482>();
	}



	/**
	 * Reads the id without calling loadLazy, so the id stays available on a lazy instance, which
	 * loadLazy needs for its lookup.
	 */
	public Long getAa48id(){
		return aa48id;
	}

	public void setAa48id(Long aa48id){
		this.aa48id=aa48id;
	}


	/**
	 * Like every other column getter, this loads the full row first when the instance is still
	 * lazy, so a lazy object never returns an unloaded null.
	 */
	public Integer getAa48versao(){
		if (isLazy())
			loadLazy();
		return aa48versao;
	}

	/**
	 * Loading before comparing matters, because otherwise isEquals would compare against an
	 * unloaded value and could misreport a change.
	 */
	public void setAa48versao(Integer aa48versao){
		if (isLazy())
			loadLazy();
		// Changes are flagged only for records that already have an id, and only when the value
		// really differs. A new record with a null id is never flagged, and setting the same value
		// again is ignored.
		if (getValorId()!=null && !isEquals(this.aa48versao, aa48versao)){
			// The number passed is the column's position in propriedades counting from one:
			// aa48versao sits at index 1 and reports 2, and aa48nv sits at index 13 and reports
			// 14.
			informeAlteracao(2);
		}
		this.aa48versao=aa48versao;
	}


	public String getAa48email(){
		if (isLazy())
			loadLazy();
		return aa48email;
	}

	public void setAa48email(String aa48email){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48email, aa48email)){
			informeAlteracao(3);
		}
		this.aa48email=aa48email;
	}


	public String getAa48nome(){
		if (isLazy())
			loadLazy();
		return aa48nome;
	}

	public void setAa48nome(String aa48nome){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48nome, aa48nome)){
			informeAlteracao(4);
		}
		this.aa48nome=aa48nome;
	}


	public String getAa48hostname(){
		if (isLazy())
			loadLazy();
		return aa48hostname;
	}

	public void setAa48hostname(String aa48hostname){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48hostname, aa48hostname)){
			informeAlteracao(5);
		}
		this.aa48hostname=aa48hostname;
	}


	public Integer getAa48smtpporta(){
		if (isLazy())
			loadLazy();
		return aa48smtpporta;
	}

	public void setAa48smtpporta(Integer aa48smtpporta){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48smtpporta, aa48smtpporta)){
			informeAlteracao(6);
		}
		this.aa48smtpporta=aa48smtpporta;
	}


	public String getAa48username(){
		if (isLazy())
			loadLazy();
		return aa48username;
	}

	public void setAa48username(String aa48username){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48username, aa48username)){
			informeAlteracao(7);
		}
		this.aa48username=aa48username;
	}


	public String getAa48senha(){
		if (isLazy())
			loadLazy();
		return aa48senha;
	}

	public void setAa48senha(String aa48senha){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48senha, aa48senha)){
			informeAlteracao(8);
		}
		this.aa48senha=aa48senha;
	}


	public Integer getAa48ssl(){
		if (isLazy())
			loadLazy();
		return aa48ssl;
	}

	public void setAa48ssl(Integer aa48ssl){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48ssl, aa48ssl)){
			informeAlteracao(9);
		}
		this.aa48ssl=aa48ssl;
	}


	public Integer getAa48starttls(){
		if (isLazy())
			loadLazy();
		return aa48starttls;
	}

	public void setAa48starttls(Integer aa48starttls){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48starttls, aa48starttls)){
			informeAlteracao(10);
		}
		this.aa48starttls=aa48starttls;
	}


	public String getAa48assinatura(){
		if (isLazy())
			loadLazy();
		return aa48assinatura;
	}

	public void setAa48assinatura(String aa48assinatura){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48assinatura, aa48assinatura)){
			informeAlteracao(11);
		}
		this.aa48assinatura=aa48assinatura;
	}


	public Date getAa48di(){
		if (isLazy())
			loadLazy();
		return aa48di;
	}

	public void setAa48di(Date aa48di){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48di, aa48di)){
			informeAlteracao(12);
		}
		this.aa48di=aa48di;
	}


	public String getAa48du(){
		if (isLazy())
			loadLazy();
		return aa48du;
	}

	public void setAa48du(String aa48du){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48du, aa48du)){
			informeAlteracao(13);
		}
		this.aa48du=aa48du;
	}


	public Integer getAa48nv(){
		if (isLazy())
			loadLazy();
		return aa48nv;
	}

	public void setAa48nv(Integer aa48nv){
		if (isLazy())
			loadLazy();
		if (getValorId()!=null && !isEquals(this.aa48nv, aa48nv)){
			informeAlteracao(14);
		}
		this.aa48nv=aa48nv;
	}


	/**
	 * On first call this replaces the EmptySet marker with a set from the DAO, linked through the
	 * aa481email column. Later calls return that same set.
	 */
	@SuppressWarnings("unchecked")
	public Set<Aa481> getAa481s(){
		if (isLazy())
			loadLazy();
		if (aa481s instanceof EmptySet){ 
		EntidadeMultitecDAO entidadeDAO=new EntidadeMultitecDAO();
			 aa481s= entidadeDAO.getSetLazy(this, "aa481email",Aa481.class);
		}
		return aa481s;
	}

	public void setAa481s(Set<Aa481> aa481s){
		this.aa481s=aa481s;
	}

	/**
	 * A null child is ignored. Otherwise the set is first made ready so that existing children are
	 * kept, and then the child gets this record as its parent before it is added.
	 */
	public void addToAa481s(Aa481 aa481){
		if (aa481 == null)
			return;
		if (isLazy()) loadLazy();
		if (aa481s==null)
			aa481s=new PersistSet<Aa481>(Aa481.class);

		if (aa481s instanceof EmptySet){
			// While loadLazy is filling this object, a fresh PersistSet is used instead of a
			// database fetch. Outside loading, the stored children are fetched first so the new
			// child joins them instead of replacing them.
			if (inLoadLazy){
				aa481s=new PersistSet<Aa481>(Aa481.class);
			}
			else{ // é uma lista lazy
					EntidadeMultitecDAO entidadeDAO=new EntidadeMultitecDAO(); 
					aa481s=entidadeDAO.getSetLazy(this, "aa481email",Aa481.class);
			}
		}
		// The back-reference is set before the add, so the child already points to this record
		// when the set holds it.
		aa481.setAa48(this);
		aa481s.add(aa481);
	}


	@SuppressWarnings("unchecked")
	public Set<Aa482> getAa482s(){
		if (isLazy())
			loadLazy();
		if (aa482s instanceof EmptySet){ 
		EntidadeMultitecDAO entidadeDAO=new EntidadeMultitecDAO();
			 aa482s= entidadeDAO.getSetLazy(this, "aa482email",Aa482.class);
		}
		return aa482s;
	}

	public void setAa482s(Set<Aa482> aa482s){
		this.aa482s=aa482s;
	}

	/**
	 * Works like addToAa481s for the Aa482 set, which is fetched through the aa482email column.
	 */
	public void addToAa482s(Aa482 aa482){
		if (aa482 == null)
			return;
		if (isLazy()) loadLazy();
		if (aa482s==null)
			aa482s=new PersistSet<Aa482>(Aa482.class);

		if (aa482s instanceof EmptySet){
			if (inLoadLazy){
				aa482s=new PersistSet<Aa482>(Aa482.class);
			}
			else{ // é uma lista lazy
					EntidadeMultitecDAO entidadeDAO=new EntidadeMultitecDAO(); 
					aa482s=entidadeDAO.getSetLazy(this, "aa482email",Aa482.class);
			}
		}
		aa482.setAa48(this);
		aa482s.add(aa482);
	}


		/**
		 * Reads the 14 columns starting at contField in propriedades order. For example, with
		 * contField 5, aa48id comes from column 5 and aa48nv from column 18.
		 */
		@Override
		public void ormQueryCreate(IResultSetControl rsTmp, int contField) throws Exception{
		aa48id=rsTmp.getLong(contField+0);
			aa48versao=rsTmp.getInteger(contField+1);
			aa48email=rsTmp.getString(contField+2);
			aa48nome=rsTmp.getString(contField+3);
			aa48hostname=rsTmp.getString(contField+4);
			aa48smtpporta=rsTmp.getInteger(contField+5);
			aa48username=rsTmp.getString(contField+6);
			aa48senha=rsTmp.getString(contField+7);
			aa48ssl=rsTmp.getInteger(contField+8);
			aa48starttls=rsTmp.getInteger(contField+9);
			aa48assinatura=rsTmp.getString(contField+10);
			aa48di=rsTmp.getDate(contField+11);
			aa48du=rsTmp.getString(contField+12);
			aa48nv=rsTmp.getInteger(contField+13);
			// Custom fields follow the fixed columns. With contField 5, custom field k is read
			// from column 19+k, and the false argument keeps the value from being flagged as
			// changed.
			PropriedadeCustom[] prop=super.getCustomFields(getClass());
			if (prop!=null){
				for (int k=0;k<prop.length;k++){
					setCustomFieldValue(prop[k].getNome(),rsTmp.getObject(contField+14+k,MultiSQLType.NO_TYPED),false);
				}
			}

		}
	    
		/**
		 * Fetches a fresh copy of this record by id, copies its state in and clears the lazy flag.
		 * A missing row or any lookup error is thrown as a MultitecRuntimeException that wraps the
		 * cause.
		 */
		private void loadLazy() {
			try{
				EntidadeMultitecDAO entidadeDAO=new EntidadeMultitecDAO();
				EntidadeMultitec objeto = entidadeDAO.getInstancia(this.getClass(),getValorId());
				if (objeto!=null){
					 // The copy has to come before clearing isLazy, so that a failed copy leaves
					 // the instance lazy and the next access tries again.
					 this.ormDuplicarLazy(objeto);
					 this.isLazy=false;
				}else{
					throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+""); 
				}
			}catch (Exception e) {
				throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e); 
			}
		} 
		
		/**
		 * Takes over every column, both child sets and all custom field values from the loaded
		 * instance, which must be an Aa48 or the cast fails.
		 */
		@Override 
		public void ormDuplicarLazy(EntidadeMultitec objeto){
			Aa48 entidadeInLazy=(Aa48) objeto;
			aa48id=entidadeInLazy.aa48id;
			aa48versao=entidadeInLazy.aa48versao;
			aa48email=entidadeInLazy.aa48email;
			aa48nome=entidadeInLazy.aa48nome;
			aa48hostname=entidadeInLazy.aa48hostname;
			aa48smtpporta=entidadeInLazy.aa48smtpporta;
			aa48username=entidadeInLazy.aa48username;
			aa48senha=entidadeInLazy.aa48senha;
			aa48ssl=entidadeInLazy.aa48ssl;
			aa48starttls=entidadeInLazy.aa48starttls;
			aa48assinatura=entidadeInLazy.aa48assinatura;
			aa48di=entidadeInLazy.aa48di;
			aa48du=entidadeInLazy.aa48du;
			aa48nv=entidadeInLazy.aa48nv;
			// The child sets are shared with the loaded instance rather than copied.
			aa481s=entidadeInLazy.aa481s;
			aa482s=entidadeInLazy.aa482s;

			/* Retira o flag de alterados, pois os dados foram carregados do DB */

			PropriedadeCustom[] prop=super.getCustomFields(getClass());
			if (prop!=null){
				for (int k=0;k<prop.length;k++){
					// Custom values are set with false, so loading them does not mark them as
					// changed.
					setCustomFieldValue(prop[k].getNome(),entidadeInLazy.getCustomFieldValue(prop[k].getNome()),false);
				}
			}
		}


		/**
		 * Collects values through the getters, so calling this on a lazy instance loads it first.
		 * The array is sized from ormGetPropriedades, so it has room for custom fields after the
		 * 14 fixed entries.
		 */
		@Override
		public Object[] ormGetValores(){
			Object[] valores=new Object[ormGetPropriedades().length];
			valores[0]=getAa48id();
			valores[1]=getAa48versao();
			valores[2]=getAa48email();
			valores[3]=getAa48nome();
			valores[4]=getAa48hostname();
			valores[5]=getAa48smtpporta();
			valores[6]=getAa48username();
			valores[7]=getAa48senha();
			valores[8]=getAa48ssl();
			valores[9]=getAa48starttls();
			valores[10]=getAa48assinatura();
			// The date is turned into a java.sql.Date with the same millisecond time for the DATE
			// column, and null stays null.
			valores[11]=getAa48di()==null ? null : new java.sql.Date(getAa48di().getTime());
			valores[12]=getAa48du();
			valores[13]=getAa48nv();
			// Custom field k goes into slot 14+k, matching the column numbering used by
			// ormQueryCreate.
			PropriedadeCustom[] prop=super.getCustomFields(getClass());
			if (prop!=null){
				for (int k=0;k<prop.length;k++){
					valores[14+k]=getCustomFieldValue(prop[k].getNome());
				}
			}

			return valores;
		}

		
		@Override
		public String getCampoId(){
			return "aa48id";
		}
		
		@Override
		public Long getValorId(){
			return aa48id;
		}
		
		@Override
		public void ormSetValorId(Long id){
			aa48id=id;
		}
		
		@Override
		public String ormGetCampoVersao(){
			return "aa48versao";
		}
		
		/**
		 * Goes through setAa48versao, so on a record with an id a version bump is flagged as
		 * change number 2.
		 */
		@Override
		public void ormSetValorVersao(int valor){
			setAa48versao(valor);
		}
		
		@Override
		public int ormGetValorVersao(){
			return aa48versao;
		}
		
		@Override
		public sam.types.PropriedadeVO[] ormGetPropriedades(){
			// With custom fields defined, the array returned is the one built by
			// criaPropriedadesAgrupadas from propriedades; without them it is the 14-entry base
			// array itself.
			if (super.getCustomFields(getClass()) != null){
				return criaPropriedadesAgrupadas(propriedades);
			}else{
				return propriedades;
			}
		}
		
		@Override
		public String ormGetSequenceName(){
			return "aa_sequence";
		}
		
		/**
		 * Returns the column unchanged: 3 gives 3.
		 */
		@Override
		public int ormGetIndexId(int coluna){
			int contColunas=0;
			contColunas += coluna;
			return contColunas;
		}
		
		/**
		 * Both joins use cascade and connect this record's aa48id to the child's email column. The
		 * add method is found by reflection using the child's class, and a lookup failure becomes
		 * a RuntimeException.
		 */
		private List<Relacionamento> criaRelacionamentos(){
			List<Relacionamento> coll=new ArrayList<Relacionamento>(2);
			try{
				
				Relacionamento join;
				join=new Relacionamento();
				join=new Relacionamento();
				join.setJoinName("aa481s");
				join.setCascadeJoin(true);
				join.setEntidadeDoParametro(new Aa481());
				join.setColunaObjeto("aa48id");
				join.setColunaParametro("aa481email");
				join.setMetodo(getClass().getMethod("addToAa481s", join.getEntidadeDoParametro().getClass()));
				coll.add(join);
				join=new Relacionamento();
				join.setJoinName("aa482s");
				join.setCascadeJoin(true);
				join.setEntidadeDoParametro(new Aa482());
				join.setColunaObjeto("aa48id");
				join.setColunaParametro("aa482email");
				join.setMetodo(getClass().getMethod("addToAa482s", join.getEntidadeDoParametro().getClass()));
				coll.add(join);
				
				// The list is returned read-only, so callers cannot change the cached joins.
				return Collections.unmodifiableList(coll);

			}catch (Exception e){
				throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
			}
		}


		@Override
		public List<Relacionamento> ormGetAllRelacionamentos(){
			if (joins==null){
				joins=criaRelacionamentos();
			}
			return joins;
		}

		/**
		 * Reads the fields directly and skips any set that is still an EmptySet, so only child
		 * sets that were fetched or added to take part in cascade.
		 */
		@SuppressWarnings({ "rawtypes" })
		@Override
		public List<Collection> ormGetRegistrosCascade(){
			List<Collection> allList=new ArrayList<Collection>();
			if (!(aa481s instanceof EmptySet)) {
				allList.add(aa481s);
			}
			if (!(aa482s instanceof EmptySet)) {
				allList.add(aa482s);
			}
		return allList;
		}

		/**
		 * Matches without regard to case, so "AA481S" finds the aa481s join, and it returns null
		 * when no join has that name.
		 */
		@Override
		public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception{
			if (joins==null){
				joins=criaRelacionamentos();
			}
			for (Relacionamento join:joins){
				if (join.getJoinName().equalsIgnoreCase(joinName))
					return join;
			}
		return null;	
		}

		/**
		 * Returns a new list each time, holding only the joins marked as cascade. Today that is
		 * both joins.
		 */
		@Override
		public List<Relacionamento> ormGetRelacionamentosCascade(){
			if (joins==null){
				joins=criaRelacionamentos();
			}
			List<Relacionamento> rel=new ArrayList<Relacionamento>();
			for (Relacionamento join : joins) {
				if (join.isCascadeJoin()){
					rel.add(join);
				}
			}
			return rel;
		}
		
		@Override
		public void validar() throws ValidacaoCadastroException{

		}
		
		/**
		 * Equality depends only on aa48email and the exact class, so two records with the same
		 * email are equal even when their ids differ.
		 */
		@Override
		public boolean equals(Object obj){
			if (isLazy())
			loadLazy();
			
			if (this == obj)
				return true;
			if (null == obj)
				return false;
			if (getClass() != obj.getClass())
				return false;
			
			Aa48 other = (Aa48) obj;
		 	if (aa48email == null) {
				if (other.getAa48email() != null)
					return false;
			} else if (!aa48email.equals(other.getAa48email()))
				return false;
	
			return true;
		}
	
		/**
		 * The hash is built from aa48email alone, with null counted as an empty string, so it
		 * stays in step with equals.
		 */
		@Override
		public int hashCode(){
			if (isLazy())
			loadLazy();
	
			StringBuffer chave = new StringBuffer("");
			chave.append((aa48email == null) ? "" : aa48email);
	 
			return chave.toString().hashCode();
	
		}
	
		/**
		 * Loops over propriedades alone, so custom fields are left out even though ormGetValores
		 * fills them. The output looks like aa48id=7;aa48versao=1 and so on, with values in column
		 * order.
		 */
		@Override
		public String toString(){
			if (isLazy())
			loadLazy();
			boolean primeiro=true;
			int j=0;
			StringBuilder tmp=new StringBuilder();
			Object[] valores=ormGetValores();
			for(PropriedadeVO p:propriedades){
				if (!primeiro){
				 tmp.append(";");
				}
				tmp.append(p.getNome()).append("=").append(valores[j]);
				j++;
				primeiro=false;
			}
			return tmp.toString();
		}
	

	
}
