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
import sam.vo.srf.Ea04;
import sam.vo.srf.Ea041;

/**
* <p>Representa o registro da tabela ea041 do banco de dados.
*/
public abstract class Ea041Base extends EntidadeMultitec{

	protected Long ea041id;
	protected Integer ea041versao;
	protected Ea04 ea04;
	protected Integer ea041seq;
	protected Integer ea041origem;
	protected Decimal ea041vlrcontabil;
	protected Decimal ea041valor;
	protected Decimal ea041qt;
	protected Decimal ea041desconto;
	protected Decimal ea041bcicms;
	protected Decimal ea041txicms;
	protected Decimal ea041icms;
	protected Decimal ea041isentasicms;
	protected Decimal ea041outrasicms;
	protected Decimal ea041bcipi;
	protected Decimal ea041ipi;
	protected Decimal ea041isentasipi;
	protected Decimal ea041outrasipi;
	protected Decimal ea041vlrgia;
	protected Decimal ea041bcicmsst;
	protected Decimal ea041txicmsst;
	protected Decimal ea041icmsst;
	protected Decimal ea041item991;
	protected Decimal ea041item992;
	protected Decimal ea041item993;
	protected Decimal ea041item997;
	protected Decimal ea041item998;
	protected Decimal ea041item999;
	protected Decimal ea041icmsstcomp;
	protected Decimal ea041bcicmsstrem;
	protected Decimal ea041icmsstrem;
	protected Decimal ea041vlrdipamb;
	/**
	 * The order of this array is the column order. ormQueryCreate reads with offsets i + n, and
	 * ormGetValores writes to valores[n], using the same positions. Setters pass position + 1 to
	 * informeAlteracao. Inserting or reordering an entry means updating all four places together.
	 * Position 2 is column ea041lct, which holds the id of the Ea04 master.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ea041id",Types.BIGINT ),
		new PropriedadeVO("ea041versao",Types.INTEGER ),
		new PropriedadeVO("ea041lct",Types.BIGINT ),
		new PropriedadeVO("ea041seq",Types.INTEGER ),
		new PropriedadeVO("ea041origem",Types.INTEGER ),
		new PropriedadeVO("ea041vlrcontabil",Types.DOUBLE ),
		new PropriedadeVO("ea041valor",Types.DOUBLE ),
		new PropriedadeVO("ea041qt",Types.DOUBLE ),
		new PropriedadeVO("ea041desconto",Types.DOUBLE ),
		new PropriedadeVO("ea041bcicms",Types.DOUBLE ),
		new PropriedadeVO("ea041txicms",Types.DOUBLE ),
		new PropriedadeVO("ea041icms",Types.DOUBLE ),
		new PropriedadeVO("ea041isentasicms",Types.DOUBLE ),
		new PropriedadeVO("ea041outrasicms",Types.DOUBLE ),
		new PropriedadeVO("ea041bcipi",Types.DOUBLE ),
		new PropriedadeVO("ea041ipi",Types.DOUBLE ),
		new PropriedadeVO("ea041isentasipi",Types.DOUBLE ),
		new PropriedadeVO("ea041outrasipi",Types.DOUBLE ),
		new PropriedadeVO("ea041vlrgia",Types.DOUBLE ),
		new PropriedadeVO("ea041bcicmsst",Types.DOUBLE ),
		new PropriedadeVO("ea041txicmsst",Types.DOUBLE ),
		new PropriedadeVO("ea041icmsst",Types.DOUBLE ),
		new PropriedadeVO("ea041item991",Types.DOUBLE ),
		new PropriedadeVO("ea041item992",Types.DOUBLE ),
		new PropriedadeVO("ea041item993",Types.DOUBLE ),
		new PropriedadeVO("ea041item997",Types.DOUBLE ),
		new PropriedadeVO("ea041item998",Types.DOUBLE ),
		new PropriedadeVO("ea041item999",Types.DOUBLE ),
		new PropriedadeVO("ea041icmsstcomp",Types.DOUBLE ),
		new PropriedadeVO("ea041bcicmsstrem",Types.DOUBLE ),
		new PropriedadeVO("ea041icmsstrem",Types.DOUBLE ),
		new PropriedadeVO("ea041vlrdipamb",Types.DOUBLE )	};
		/**
		 * Built on first use by the relationship methods and then reused for the life of the
		 * instance.
		 */
		private List<Relacionamento> joins;
		/**
		 * Permite a instaciacao de um novo objeto Ea041
		 * @param id Id do registro Ea041
		 * @param loadLazy Flag para carregar registros lazy
		 */
		public Ea041Base(Long id, boolean loadLazy){
			// The version starts at 1 for every new instance, including those later filled by
			// ormQueryCreate, which overwrites it.
			super(loadLazy);
			this.ea041id=id;
			this.ea041versao=1;
		}
		/**
		 * Retorna o id da entidade
		* @return Ea041 id
		*/
		public Long getEa041id(){
			return ea041id;
		}
		/**
		 * Define o id da entidade
		* @param ea041id Ea041 id
		*/
		public void setEa041id(Long ea041id){
			this.ea041id=ea041id;
		}
		/**
		 * Retorno do Campo Versao
		 * @return Ea041 Versao
		 */
		public Integer getEa041versao(){
			// Every getter first loads the record from the database if the instance is still lazy,
			// so even a read may run a query.
			if(isLazy()) loadLazy();
			return ea041versao;
		}
		/**
		 * Define o Campo Versao
		 * @param versao Versao Ea041
		 */
		public void setEa041versao(Integer versao){
			// The lazy load must come before the comparison. Otherwise the new value would be
			// compared with an unloaded field, and a later load would overwrite it.
			if(isLazy()) loadLazy();
			// A change is reported only when the record already has an id and the value really
			// differs. The argument 2 is the one-based position of ea041versao in propriedades.
			// New records, which have no id, report nothing.
			if(getValorId() != null && !isEquals(this.ea041versao,versao)){
				informeAlteracao(2);
			}
			this.ea041versao=versao;
		}
		/**
		 * Retorno da Entidade Mestre
		 * @return Ea04 Entidade Mestre
		 */
		public Ea04 getEa04(){
			if(isLazy()) loadLazy();
			return ea04;
		}
		/**
		 * Define a Entidade Mestre
		 * @param ea04Base Entidade Mestre Ea04
		 */
		public void setEa04(Ea04Base ea04Base){
			if(isLazy()) loadLazy();
			// Only the reference is compared here, through isEquals. The argument 3 matches column
			// ea041lct, position 2 in propriedades.
			if(getValorId() != null && !isEquals(ea04,ea04Base)){
				informeAlteracao(3);
			}
			// The parameter is typed Ea04Base, which lets the join found by reflection in
			// criaRelacionamentos call this setter. Any Ea04Base that is not an Ea04 causes a
			// ClassCastException.
			this.ea04=(Ea04) ea04Base;
		}
		/**
		 * Retorno do Campo Ea041seq
		 * @return Ea041 Ea041seq
		 */
		public Integer getEa041seq(){
			if(isLazy()) loadLazy();
			return ea041seq;
		}
		/**
		 * Define o Campo Ea041seq
		 * @param ea041seq Ea041seq Ea041
		 */
		public void setEa041seq(Integer ea041seq){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041seq,ea041seq)){
				informeAlteracao(4);
			}
			this.ea041seq=ea041seq;
		}
		/**
		 * Retorno do Campo Ea041origem
		 * @return Ea041 Ea041origem
		 */
		public Integer getEa041origem(){
			if(isLazy()) loadLazy();
			return ea041origem;
		}
		/**
		 * Define o Campo Ea041origem
		 * @param ea041origem Ea041origem Ea041
		 */
		public void setEa041origem(Integer ea041origem){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041origem,ea041origem)){
				informeAlteracao(5);
			}
			this.ea041origem=ea041origem;
		}
		/**
		 * Retorno do Campo Ea041vlrcontabil
		 * @return Ea041 Ea041vlrcontabil
		 */
		public Decimal getEa041vlrcontabil(){
			if(isLazy()) loadLazy();
			return ea041vlrcontabil;
		}
		/**
		 * Define o Campo Ea041vlrcontabil
		 * @param ea041vlrcontabil Ea041vlrcontabil Ea041
		 */
		public void setEa041vlrcontabil(Decimal ea041vlrcontabil){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041vlrcontabil,ea041vlrcontabil)){
				informeAlteracao(6);
			}
			this.ea041vlrcontabil=ea041vlrcontabil;
		}
		/**
		 * Retorno do Campo Ea041valor
		 * @return Ea041 Ea041valor
		 */
		public Decimal getEa041valor(){
			if(isLazy()) loadLazy();
			return ea041valor;
		}
		/**
		 * Define o Campo Ea041valor
		 * @param ea041valor Ea041valor Ea041
		 */
		public void setEa041valor(Decimal ea041valor){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041valor,ea041valor)){
				informeAlteracao(7);
			}
			this.ea041valor=ea041valor;
		}
		/**
		 * Retorno do Campo Ea041qt
		 * @return Ea041 Ea041qt
		 */
		public Decimal getEa041qt(){
			if(isLazy()) loadLazy();
			return ea041qt;
		}
		/**
		 * Define o Campo Ea041qt
		 * @param ea041qt Ea041qt Ea041
		 */
		public void setEa041qt(Decimal ea041qt){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041qt,ea041qt)){
				informeAlteracao(8);
			}
			this.ea041qt=ea041qt;
		}
		/**
		 * Retorno do Campo Ea041desconto
		 * @return Ea041 Ea041desconto
		 */
		public Decimal getEa041desconto(){
			if(isLazy()) loadLazy();
			return ea041desconto;
		}
		/**
		 * Define o Campo Ea041desconto
		 * @param ea041desconto Ea041desconto Ea041
		 */
		public void setEa041desconto(Decimal ea041desconto){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041desconto,ea041desconto)){
				informeAlteracao(9);
			}
			this.ea041desconto=ea041desconto;
		}
		/**
		 * Retorno do Campo Ea041bcicms
		 * @return Ea041 Ea041bcicms
		 */
		public Decimal getEa041bcicms(){
			if(isLazy()) loadLazy();
			return ea041bcicms;
		}
		/**
		 * Define o Campo Ea041bcicms
		 * @param ea041bcicms Ea041bcicms Ea041
		 */
		public void setEa041bcicms(Decimal ea041bcicms){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041bcicms,ea041bcicms)){
				informeAlteracao(10);
			}
			this.ea041bcicms=ea041bcicms;
		}
		/**
		 * Retorno do Campo Ea041txicms
		 * @return Ea041 Ea041txicms
		 */
		public Decimal getEa041txicms(){
			if(isLazy()) loadLazy();
			return ea041txicms;
		}
		/**
		 * Define o Campo Ea041txicms
		 * @param ea041txicms Ea041txicms Ea041
		 */
		public void setEa041txicms(Decimal ea041txicms){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041txicms,ea041txicms)){
				informeAlteracao(11);
			}
			this.ea041txicms=ea041txicms;
		}
		/**
		 * Retorno do Campo Ea041icms
		 * @return Ea041 Ea041icms
		 */
		public Decimal getEa041icms(){
			if(isLazy()) loadLazy();
			return ea041icms;
		}
		/**
		 * Define o Campo Ea041icms
		 * @param ea041icms Ea041icms Ea041
		 */
		public void setEa041icms(Decimal ea041icms){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041icms,ea041icms)){
				informeAlteracao(12);
			}
			this.ea041icms=ea041icms;
		}
		/**
		 * Retorno do Campo Ea041isentasicms
		 * @return Ea041 Ea041isentasicms
		 */
		public Decimal getEa041isentasicms(){
			if(isLazy()) loadLazy();
			return ea041isentasicms;
		}
		/**
		 * Define o Campo Ea041isentasicms
		 * @param ea041isentasicms Ea041isentasicms Ea041
		 */
		public void setEa041isentasicms(Decimal ea041isentasicms){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041isentasicms,ea041isentasicms)){
				informeAlteracao(13);
			}
			this.ea041isentasicms=ea041isentasicms;
		}
		/**
		 * Retorno do Campo Ea041outrasicms
		 * @return Ea041 Ea041outrasicms
		 */
		public Decimal getEa041outrasicms(){
			if(isLazy()) loadLazy();
			return ea041outrasicms;
		}
		/**
		 * Define o Campo Ea041outrasicms
		 * @param ea041outrasicms Ea041outrasicms Ea041
		 */
		public void setEa041outrasicms(Decimal ea041outrasicms){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041outrasicms,ea041outrasicms)){
				informeAlteracao(14);
			}
			this.ea041outrasicms=ea041outrasicms;
		}
		/**
		 * Retorno do Campo Ea041bcipi
		 * @return Ea041 Ea041bcipi
		 */
		public Decimal getEa041bcipi(){
			if(isLazy()) loadLazy();
			return ea041bcipi;
		}
		/**
		 * Define o Campo Ea041bcipi
		 * @param ea041bcipi Ea041bcipi Ea041
		 */
		public void setEa041bcipi(Decimal ea041bcipi){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041bcipi,ea041bcipi)){
				informeAlteracao(15);
			}
			this.ea041bcipi=ea041bcipi;
		}
		/**
		 * Retorno do Campo Ea041ipi
		 * @return Ea041 Ea041ipi
		 */
		public Decimal getEa041ipi(){
			if(isLazy()) loadLazy();
			return ea041ipi;
		}
		/**
		 * Define o Campo Ea041ipi
		 * @param ea041ipi Ea041ipi Ea041
		 */
		public void setEa041ipi(Decimal ea041ipi){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041ipi,ea041ipi)){
				informeAlteracao(16);
			}
			this.ea041ipi=ea041ipi;
		}
		/**
		 * Retorno do Campo Ea041isentasipi
		 * @return Ea041 Ea041isentasipi
		 */
		public Decimal getEa041isentasipi(){
			if(isLazy()) loadLazy();
			return ea041isentasipi;
		}
		/**
		 * Define o Campo Ea041isentasipi
		 * @param ea041isentasipi Ea041isentasipi Ea041
		 */
		public void setEa041isentasipi(Decimal ea041isentasipi){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041isentasipi,ea041isentasipi)){
				informeAlteracao(17);
			}
			this.ea041isentasipi=ea041isentasipi;
		}
		/**
		 * Retorno do Campo Ea041outrasipi
		 * @return Ea041 Ea041outrasipi
		 */
		public Decimal getEa041outrasipi(){
			if(isLazy()) loadLazy();
			return ea041outrasipi;
		}
		/**
		 * Define o Campo Ea041outrasipi
		 * @param ea041outrasipi Ea041outrasipi Ea041
		 */
		public void setEa041outrasipi(Decimal ea041outrasipi){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041outrasipi,ea041outrasipi)){
				informeAlteracao(18);
			}
			this.ea041outrasipi=ea041outrasipi;
		}
		/**
		 * Retorno do Campo Ea041vlrgia
		 * @return Ea041 Ea041vlrgia
		 */
		public Decimal getEa041vlrgia(){
			if(isLazy()) loadLazy();
			return ea041vlrgia;
		}
		/**
		 * Define o Campo Ea041vlrgia
		 * @param ea041vlrgia Ea041vlrgia Ea041
		 */
		public void setEa041vlrgia(Decimal ea041vlrgia){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041vlrgia,ea041vlrgia)){
				informeAlteracao(19);
			}
			this.ea041vlrgia=ea041vlrgia;
		}
		/**
		 * Retorno do Campo Ea041bcicmsst
		 * @return Ea041 Ea041bcicmsst
		 */
		public Decimal getEa041bcicmsst(){
			if(isLazy()) loadLazy();
			return ea041bcicmsst;
		}
		/**
		 * Define o Campo Ea041bcicmsst
		 * @param ea041bcicmsst Ea041bcicmsst Ea041
		 */
		public void setEa041bcicmsst(Decimal ea041bcicmsst){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041bcicmsst,ea041bcicmsst)){
				informeAlteracao(20);
			}
			this.ea041bcicmsst=ea041bcicmsst;
		}
		/**
		 * Retorno do Campo Ea041txicmsst
		 * @return Ea041 Ea041txicmsst
		 */
		public Decimal getEa041txicmsst(){
			if(isLazy()) loadLazy();
			return ea041txicmsst;
		}
		/**
		 * Define o Campo Ea041txicmsst
		 * @param ea041txicmsst Ea041txicmsst Ea041
		 */
		public void setEa041txicmsst(Decimal ea041txicmsst){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041txicmsst,ea041txicmsst)){
				informeAlteracao(21);
			}
			this.ea041txicmsst=ea041txicmsst;
		}
		/**
		 * Retorno do Campo Ea041icmsst
		 * @return Ea041 Ea041icmsst
		 */
		public Decimal getEa041icmsst(){
			if(isLazy()) loadLazy();
			return ea041icmsst;
		}
		/**
		 * Define o Campo Ea041icmsst
		 * @param ea041icmsst Ea041icmsst Ea041
		 */
		public void setEa041icmsst(Decimal ea041icmsst){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041icmsst,ea041icmsst)){
				informeAlteracao(22);
			}
			this.ea041icmsst=ea041icmsst;
		}
		/**
		 * Retorno do Campo Ea041item991
		 * @return Ea041 Ea041item991
		 */
		public Decimal getEa041item991(){
			if(isLazy()) loadLazy();
			return ea041item991;
		}
		/**
		 * Define o Campo Ea041item991
		 * @param ea041item991 Ea041item991 Ea041
		 */
		public void setEa041item991(Decimal ea041item991){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041item991,ea041item991)){
				informeAlteracao(23);
			}
			this.ea041item991=ea041item991;
		}
		/**
		 * Retorno do Campo Ea041item992
		 * @return Ea041 Ea041item992
		 */
		public Decimal getEa041item992(){
			if(isLazy()) loadLazy();
			return ea041item992;
		}
		/**
		 * Define o Campo Ea041item992
		 * @param ea041item992 Ea041item992 Ea041
		 */
		public void setEa041item992(Decimal ea041item992){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041item992,ea041item992)){
				informeAlteracao(24);
			}
			this.ea041item992=ea041item992;
		}
		/**
		 * Retorno do Campo Ea041item993
		 * @return Ea041 Ea041item993
		 */
		public Decimal getEa041item993(){
			if(isLazy()) loadLazy();
			return ea041item993;
		}
		/**
		 * Define o Campo Ea041item993
		 * @param ea041item993 Ea041item993 Ea041
		 */
		public void setEa041item993(Decimal ea041item993){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041item993,ea041item993)){
				informeAlteracao(25);
			}
			this.ea041item993=ea041item993;
		}
		/**
		 * Retorno do Campo Ea041item997
		 * @return Ea041 Ea041item997
		 */
		public Decimal getEa041item997(){
			if(isLazy()) loadLazy();
			return ea041item997;
		}
		/**
		 * Define o Campo Ea041item997
		 * @param ea041item997 Ea041item997 Ea041
		 */
		public void setEa041item997(Decimal ea041item997){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041item997,ea041item997)){
				informeAlteracao(26);
			}
			this.ea041item997=ea041item997;
		}
		/**
		 * Retorno do Campo Ea041item998
		 * @return Ea041 Ea041item998
		 */
		public Decimal getEa041item998(){
			if(isLazy()) loadLazy();
			return ea041item998;
		}
		/**
		 * Define o Campo Ea041item998
		 * @param ea041item998 Ea041item998 Ea041
		 */
		public void setEa041item998(Decimal ea041item998){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041item998,ea041item998)){
				informeAlteracao(27);
			}
			this.ea041item998=ea041item998;
		}
		/**
		 * Retorno do Campo Ea041item999
		 * @return Ea041 Ea041item999
		 */
		public Decimal getEa041item999(){
			if(isLazy()) loadLazy();
			return ea041item999;
		}
		/**
		 * Define o Campo Ea041item999
		 * @param ea041item999 Ea041item999 Ea041
		 */
		public void setEa041item999(Decimal ea041item999){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041item999,ea041item999)){
				informeAlteracao(28);
			}
			this.ea041item999=ea041item999;
		}
		/**
		 * Retorno do Campo Ea041icmsstcomp
		 * @return Ea041 Ea041icmsstcomp
		 */
		public Decimal getEa041icmsstcomp(){
			if(isLazy()) loadLazy();
			return ea041icmsstcomp;
		}
		/**
		 * Define o Campo Ea041icmsstcomp
		 * @param ea041icmsstcomp Ea041icmsstcomp Ea041
		 */
		public void setEa041icmsstcomp(Decimal ea041icmsstcomp){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041icmsstcomp,ea041icmsstcomp)){
				informeAlteracao(29);
			}
			this.ea041icmsstcomp=ea041icmsstcomp;
		}
		/**
		 * Retorno do Campo Ea041bcicmsstrem
		 * @return Ea041 Ea041bcicmsstrem
		 */
		public Decimal getEa041bcicmsstrem(){
			if(isLazy()) loadLazy();
			return ea041bcicmsstrem;
		}
		/**
		 * Define o Campo Ea041bcicmsstrem
		 * @param ea041bcicmsstrem Ea041bcicmsstrem Ea041
		 */
		public void setEa041bcicmsstrem(Decimal ea041bcicmsstrem){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041bcicmsstrem,ea041bcicmsstrem)){
				informeAlteracao(30);
			}
			this.ea041bcicmsstrem=ea041bcicmsstrem;
		}
		/**
		 * Retorno do Campo Ea041icmsstrem
		 * @return Ea041 Ea041icmsstrem
		 */
		public Decimal getEa041icmsstrem(){
			if(isLazy()) loadLazy();
			return ea041icmsstrem;
		}
		/**
		 * Define o Campo Ea041icmsstrem
		 * @param ea041icmsstrem Ea041icmsstrem Ea041
		 */
		public void setEa041icmsstrem(Decimal ea041icmsstrem){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041icmsstrem,ea041icmsstrem)){
				informeAlteracao(31);
			}
			this.ea041icmsstrem=ea041icmsstrem;
		}
		/**
		 * Retorno do Campo Ea041vlrdipamb
		 * @return Ea041 Ea041vlrdipamb
		 */
		public Decimal getEa041vlrdipamb(){
			if(isLazy()) loadLazy();
			return ea041vlrdipamb;
		}
		/**
		 * Define o Campo Ea041vlrdipamb
		 * @param ea041vlrdipamb Ea041vlrdipamb Ea041
		 */
		public void setEa041vlrdipamb(Decimal ea041vlrdipamb){
			if(isLazy()) loadLazy();
			if(getValorId() != null && !isEquals(this.ea041vlrdipamb,ea041vlrdipamb)){
				informeAlteracao(32);
			}
			this.ea041vlrdipamb=ea041vlrdipamb;
		}
		/**
		 * Cria o objeto Ea041 a partir de um ResultSet
		 * @param rs ResultSet rs
		 * @param i Integer com o indice inicial de leitura do ResultSet
		 */
		@Override
		public void ormQueryCreate(IResultSetControl rs, int i)throws Exception{
			this.ea041id			= rs.getLong		(i + 0);
			this.ea041versao		= rs.getInteger		(i + 1);
			// Only the master id is read. The Ea04 is created lazy and loads its own columns when
			// one of its getters is first called.
			this.ea04				= new Ea04			(rs.getLong(i + 2),true);
			this.ea041seq			= rs.getInteger		(i + 3);
			this.ea041origem		= rs.getInteger		(i + 4);
			this.ea041vlrcontabil	= rs.getDecimal		(i + 5);
			this.ea041valor			= rs.getDecimal		(i + 6);
			this.ea041qt			= rs.getDecimal		(i + 7);
			this.ea041desconto		= rs.getDecimal		(i + 8);
			this.ea041bcicms		= rs.getDecimal		(i + 9);
			this.ea041txicms		= rs.getDecimal		(i + 10);
			this.ea041icms			= rs.getDecimal		(i + 11);
			this.ea041isentasicms	= rs.getDecimal		(i + 12);
			this.ea041outrasicms	= rs.getDecimal		(i + 13);
			this.ea041bcipi			= rs.getDecimal		(i + 14);
			this.ea041ipi			= rs.getDecimal		(i + 15);
			this.ea041isentasipi	= rs.getDecimal		(i + 16);
			this.ea041outrasipi		= rs.getDecimal		(i + 17);
			this.ea041vlrgia		= rs.getDecimal		(i + 18);
			this.ea041bcicmsst		= rs.getDecimal		(i + 19);
			this.ea041txicmsst		= rs.getDecimal		(i + 20);
			this.ea041icmsst		= rs.getDecimal		(i + 21);
			this.ea041item991		= rs.getDecimal		(i + 22);
			this.ea041item992		= rs.getDecimal		(i + 23);
			this.ea041item993		= rs.getDecimal		(i + 24);
			this.ea041item997		= rs.getDecimal		(i + 25);
			this.ea041item998		= rs.getDecimal		(i + 26);
			this.ea041item999		= rs.getDecimal		(i + 27);
			this.ea041icmsstcomp	= rs.getDecimal		(i + 28);
			this.ea041bcicmsstrem	= rs.getDecimal		(i + 29);
			this.ea041icmsstrem		= rs.getDecimal		(i + 30);
			this.ea041vlrdipamb		= rs.getDecimal		(i + 31);
			// Custom fields follow the 32 fixed columns. Their values are read in the order
			// returned by getCustomFields, starting at i + 32.
			PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if(customFields != null){
				for(int idx = 0; idx < customFields.length; idx++){
					setCustomFieldValue(customFields[idx].getNome(), rs.getObject(i + 32 + idx,MultiSQLType.NO_TYPED),false);
				}
			}
		}
		 /**
		 * Carrega as informacoes de um registro Lazy, executando a consulta no Banco de Dados para obter os dados reais
		 * @return void
		 */
		private void loadLazy(){
			try{
				// A fresh instance of the same class is fetched by id. Its fields are then shared
				// with this instance, not copied.
				EntidadeMultitec multitec=new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
				// A missing row is an error and is not treated as an empty entity. The catch below
				// also catches this exception, so callers receive "Erro ao carregar registro
				// Lazy." with this one as its cause.
				if(multitec == null){
					throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
				}
				// Fields are filled in before the flag is cleared. If the copy throws, the
				// instance stays lazy and the next access tries to load again.
				ormDuplicarLazy(multitec);
				isLazy=false;
			}catch (Exception e){
				throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
			}
		}
		/**
		 * Duplicar os DTOs que representam o objeto mestre para referencia nos DTOs do objeto Lazy. Essa estrategia 
		 * permite a utilizacao do mesmo DTO
		 * @param bean Entidade carregada do Banco de Dados
		 */
		@Override
		public void ormDuplicarLazy(EntidadeMultitec bean){
			// The bean must be an Ea041, otherwise the cast throws. Every field, including the
			// Ea04 master and the Decimal values, ends up as the same object reference held by the
			// loaded instance.
			Ea041 mestre=(Ea041) bean;
			this.ea041id				= mestre.ea041id;
			this.ea041versao			= mestre.ea041versao;
			this.ea04					= mestre.ea04;
			this.ea041seq				= mestre.ea041seq;
			this.ea041origem			= mestre.ea041origem;
			this.ea041vlrcontabil		= mestre.ea041vlrcontabil;
			this.ea041valor				= mestre.ea041valor;
			this.ea041qt				= mestre.ea041qt;
			this.ea041desconto			= mestre.ea041desconto;
			this.ea041bcicms			= mestre.ea041bcicms;
			this.ea041txicms			= mestre.ea041txicms;
			this.ea041icms				= mestre.ea041icms;
			this.ea041isentasicms		= mestre.ea041isentasicms;
			this.ea041outrasicms		= mestre.ea041outrasicms;
			this.ea041bcipi				= mestre.ea041bcipi;
			this.ea041ipi				= mestre.ea041ipi;
			this.ea041isentasipi		= mestre.ea041isentasipi;
			this.ea041outrasipi			= mestre.ea041outrasipi;
			this.ea041vlrgia			= mestre.ea041vlrgia;
			this.ea041bcicmsst			= mestre.ea041bcicmsst;
			this.ea041txicmsst			= mestre.ea041txicmsst;
			this.ea041icmsst			= mestre.ea041icmsst;
			this.ea041item991			= mestre.ea041item991;
			this.ea041item992			= mestre.ea041item992;
			this.ea041item993			= mestre.ea041item993;
			this.ea041item997			= mestre.ea041item997;
			this.ea041item998			= mestre.ea041item998;
			this.ea041item999			= mestre.ea041item999;
			this.ea041icmsstcomp		= mestre.ea041icmsstcomp;
			this.ea041bcicmsstrem		= mestre.ea041bcicmsstrem;
			this.ea041icmsstrem			= mestre.ea041icmsstrem;
			this.ea041vlrdipamb			= mestre.ea041vlrdipamb;
			// Custom field values are taken by name, so they do not depend on column positions.
			PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if(customFields != null){
				for(int idx = 0; idx < customFields.length; idx++){
					setCustomFieldValue(customFields[idx].getNome(), mestre.getCustomFieldValue(customFields[idx].getNome()),false);
				}
			}
		}
		/**
		 * Retornas os objetos para utilizações genericas dos dados. Metodo util para inserir iterar objetos da mesma
		 * entidade como, por exemplo, na copia dos dados de um objeto para outro, com um unico laço, por exemplo.
		 * @return Object[]
		 */
		@Override
		public Object[] ormGetValores(){
			// The array size comes from ormGetPropriedades. It therefore includes the custom
			// fields when there are any, and indices 32 and above are filled below.
			Object[] valores = new Object[ormGetPropriedades().length];
			// Values are read through the getters, so calling this on a lazy instance triggers the
			// database load.
			valores[0]	= getEa041id();
			valores[1]	= getEa041versao();
			// Only the master's id is stored, matching column ea041lct. A missing master gives
			// null.
			valores[2]	= (getEa04() == null) ? null : getEa04().getValorId();
			valores[3]	= getEa041seq();
			valores[4]	= getEa041origem();
			valores[5]	= getEa041vlrcontabil();
			valores[6]	= getEa041valor();
			valores[7]	= getEa041qt();
			valores[8]	= getEa041desconto();
			valores[9]	= getEa041bcicms();
			valores[10]	= getEa041txicms();
			valores[11]	= getEa041icms();
			valores[12]	= getEa041isentasicms();
			valores[13]	= getEa041outrasicms();
			valores[14]	= getEa041bcipi();
			valores[15]	= getEa041ipi();
			valores[16]	= getEa041isentasipi();
			valores[17]	= getEa041outrasipi();
			valores[18]	= getEa041vlrgia();
			valores[19]	= getEa041bcicmsst();
			valores[20]	= getEa041txicmsst();
			valores[21]	= getEa041icmsst();
			valores[22]	= getEa041item991();
			valores[23]	= getEa041item992();
			valores[24]	= getEa041item993();
			valores[25]	= getEa041item997();
			valores[26]	= getEa041item998();
			valores[27]	= getEa041item999();
			valores[28]	= getEa041icmsstcomp();
			valores[29]	= getEa041bcicmsstrem();
			valores[30]	= getEa041icmsstrem();
			valores[31]	= getEa041vlrdipamb();
			PropriedadeCustom[] customFields = super.getCustomFields(getClass());
			if(customFields != null){
				for(int i = 0; i < customFields.length; i++){
					// For example, with two custom fields, their values go to valores[32] and
					// valores[33] in getCustomFields order.
					valores[32 + i] = getCustomFieldValue(customFields[i].getNome());
				}
			}
			return valores;
		}
		/**
		 * Retornas o nome da propriedade que sera utilizada como Id
		 * @return String
		 */
		@Override
		public String getCampoId(){
			return "ea041id";
		}
		/**
		 * Retornas o valor do Id da entidade e nao da lista de valores
		 * @return Long
		 */
		@Override
		public Long getValorId(){
			return ea041id;
		}
		/**
		 * Define o valor do id da entidade
		 * @param Long Id
		 */
		@Override
		public void ormSetValorId(Long id){
			this.ea041id=id;
		}
		/**
		 * Retornas o nome da propriedade que sera utilizada como Versao
		 * @return String
		 */
		@Override
		public String ormGetCampoVersao(){
			return "ea041versao";
		}
		/**
		 * Define o valor da versao do registro
		 * @param int versao
		 */
		@Override
		public void ormSetValorVersao(int versao){
			// This goes through the setter, so on a record with an id, a change of version is
			// reported as alteration 2.
			setEa041versao(versao);
		}
		/**
		 * Retornas o valor da versao do registro
		 * @return int Versao
		 */
		@Override
		public int ormGetValorVersao(){
			// This reads the field directly, without loading a lazy instance. It is unboxed to
			// int, so a null version throws NullPointerException.
			return ea041versao;
		}
		/**
		 * Retornas informacoes sobre as propriedades da entidade
		 * @return PropriedadeVO[] propriedades
		 */
		@Override
		public PropriedadeVO[] ormGetPropriedades(){
			// When custom fields exist, a combined array is returned instead of the fixed one.
			if(super.getCustomFields(getClass()) != null){
				return criaPropriedadesAgrupadas(propriedades);
			}
			return propriedades;
		}
		/**
		 * Retornas o nome da sequence da entidade, se houver.
		 * @return String sequence name.
		 */
		@Override
		public String ormGetSequenceName(){
			return "ea_sequence";
		}
	/**
		 * Reotorna o indice do campo que representa o id do registro.  Normalmente eh zero (0), mas quando um registro 
		 * esta vinculado a outro que possui uma propriedade com o mesmo nome, o indice deve refletir a primeira posicao
		 * em que este registro esta localizado.
		 * @param int Indice anterior.
		 * @return Indice efetivo para o registro
		 */
	@Override
	public int ormGetIndexId(int indice){
		// The id is the first column of this entity, so the effective index is simply the offset
		// it was given. For example, an offset of 10 gives 10.
		return 0 + indice;
	}
	/**
	 * Cria a lista de relacionamentos entre as entidades
	 * @return List<Relacionamento> lista de Relacionamentos
	 */
	private List<Relacionamento> criaRelacionamentos(){
		// There is one join. It links column ea041lct of this table to ea04id of Ea04, and on load
		// it calls setEa04 through reflection.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(1);
			try{
				Relacionamento join;
				// JOIN: ea04
				join = new Relacionamento();
				join = new Relacionamento();			
				join.setJoinName("ea04");
				join.setEntidadeDoParametro(new Ea04());
				join.setColunaObjeto("ea041lct");
				join.setColunaParametro("ea04id");
				// The setter is looked up by name and by the Ea04Base parameter type. Renaming
				// setEa04 or changing its parameter type makes this throw when the list is first
				// built.
				join.setMetodo(this.getClass().getMethod("setEa04",new Class[]{Ea04Base.class}));
				joins.add(join);
				// The list is read-only, so callers cannot add joins to the cached list.
				return Collections.unmodifiableList(joins);
			}catch(Exception exp){
				// Any reflection failure is rethrown unchecked, and joins stays null, so the next
				// call tries again.
				throw new RuntimeException("Erro ao carregar lista de relacionamentos",exp);
			}
	}
	/**
	 * Retornas a lista de relacionamentos da entidade
	 * @return List<Relacionamento> lista de Relacionamentos
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null){
			joins= criaRelacionamentos();
		}
		return joins;
	}
	/**
	 * Retornas a lista registros cascade da entidade
	 * @return List<Collection> lista de registros Colection
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		// Returns null, not an empty list, because this entity has no cascade collections.
		return null;
	}
	/**
	 * Retornas o relacionamento de acordo com o nome.
	 * @return Relacionamento requisitado.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception{
		if(joins == null){
			joins= criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			// Names are matched ignoring case. If no join matches, null is returned.
			if(relacionamento.getJoinName().equalsIgnoreCase(nome)){
				return relacionamento;
			}
		}
		return null;
	}
	/**
	 * Retornas a lista de relacionamentos que serao feitos em cascade. Esta lista eh um subconjunto da lista obtida pelo 
	 * metodo ormGetAllRelacionamentos();
	 * @return List<Relacionamento>
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){
			joins= criaRelacionamentos();
		}
		// A new list is built on every call. Changes to it do not touch the cached joins.
		List<Relacionamento> cascadeRelacionamento = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if(relacionamento.isCascadeJoin()){
				cascadeRelacionamento.add(relacionamento);
			}
		}
		return cascadeRelacionamento;
	}
	/** Metodo equals baseado na chave primaria da tabela.
	 * @Obs: Caso o objeto Ea041 esteja lazy devera ser carregado primeiro
	 * @param object
	 * @return boolean
	 */
	@Override
	public boolean equals(Object object){
		// The entity is loaded first so the fields compared below hold database values.
		if(isLazy()){			
			loadLazy();
		}
		if(this == object) {
			return true;
		}
		if(null == object) {
			return false;
		}
		// The classes must be exactly equal, so an instance of a subclass is never equal to an
		// Ea041.
		if(getClass() != object.getClass()){
			return false;
		}
		final Ea041 other=(Ea041) object;
		// Equality uses the master id and ea041seq, not ea041id. Two rows with different ids but
		// the same master and sequence are equal. Two unsaved instances with no master and no
		// sequence are also equal.
		if(ea04 == null){
			if(other.getEa04() != null){
				return false;
			}
		}else{
			if(other.getEa04() == null){
				return false;
			}
			if(ea04.getValorId() == null){
				if(other.getEa04().getValorId() != null){
					return false;
				}
			}else if(!ea04.getValorId().equals(other.getEa04().getValorId())){
				return false;
			}
		}
		if(ea041seq == null){
			if(other.getEa041seq() != null){
				return false;
			}
		}else if(!ea041seq.equals(other.getEa041seq())){
			return false;
		}
		return true;
	}
	/** Hashcode da entidade
	 * @Obs: Caso o objeto Ea041 esteja lazy devera ser carregado primeiro
	 * @return int
	 */
	@Override
	public int hashCode(){
		if(isLazy()){			
			loadLazy();
		}
		StringBuffer pk = new StringBuffer("");
		// The key is the master id followed by the sequence, as text. For example, master 12 with
		// sequence 3 gives "123", and master 1 with sequence 23 gives the same text. Such pairs
		// share a hash but are still told apart by equals. With both values null, the text is
		// empty and the hash is 0.
		pk.append((ea04 == null || ea04.getValorId() == null) ? "" : ea04.getValorId());
		pk.append((ea041seq == null) ? "" : ea041seq);
		return pk.toString().hashCode();
	}
	/**
	 * Retornas uma representacao da string do objeto utilizando o padrao PropretyName=PropertyValue
	 * @return String com a representacao do objeto
	 */
	@Override
	public String toString(){
		if(isLazy()){			
			loadLazy();
		}
		int i = 0;
		StringBuilder result = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the fixed properties are listed. Custom field values are in valores but are left
		// out of the text.
		for (PropriedadeVO propriedadeVO : propriedades) {
			if(i != 0){
				result.append(";");
			}
			result.append(propriedadeVO.getNome()).append("=").append(valores[i]);
			i++;
		}
		return result.toString();
	}
	/**
	 * Metodo de validacao dos dados do DTO
	 */
	@Override
	public void validar()throws ValidacaoCadastroException{
	}
}
